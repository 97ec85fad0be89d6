/*
 * Maps a REST address onto the SOAP TAddressNamed model of the shop web service, copying each
 * field across by name. The country code becomes its ISO 3166 numeric form, and the birthday is
 * widened from a date to a calendar at the start of that day.
 */
package com.epages.cart;

import com.epages.shop.AbstractAddress;
import com.neovisionaries.i18n.CountryCode;

import de.epages.ws.shop3.model.TAddressNamed;

import java.math.BigInteger;

import org.springframework.core.convert.converter.Converter;

final class AddressConverter implements Converter<AbstractAddress, TAddressNamed> {
    @Override
    public TAddressNamed convert(AbstractAddress address) {
        // A null address yields null, not an empty SOAP address.
        if (address == null) {
            return null;
        }

        TAddressNamed soapAddress = new TAddressNamed();

        // getByCode returns null for an unknown code, and then CountryID stays unset; "DE", for
        // example, gives 276.
        CountryCode countryCode = CountryCode.getByCode(address.getCountry());
        if (countryCode != null) {
            soapAddress.setCountryID(BigInteger.valueOf(countryCode.getNumeric()));
        }
        // EMail stays unset when the address has none.
        if (address.getEmailAddress() != null) {
            soapAddress.setEMail(address.getEmailAddress());
        }
        soapAddress.setCity(address.getCity());
        soapAddress.setFirstName(address.getFirstName());
        soapAddress.setLastName(address.getLastName());
        soapAddress.setCompany(address.getCompany());
        soapAddress.setSalutation(address.getSalutation());
        soapAddress.setState(address.getState());
        soapAddress.setStreet(address.getStreet());
        soapAddress.setStreet2(address.getStreetDetails());
        soapAddress.setTitle(address.getTitle());
        soapAddress.setVATID(address.getVatId());

        // The birthday is a date without time, so it becomes a calendar at midnight of that day in
        // the default time zone.
        if (address.getBirthday() != null) {
            soapAddress.setBirthday(address.getBirthday().toDateTimeAtStartOfDay().toGregorianCalendar());
        }

        soapAddress.setZipcode(address.getZipCode());

        return soapAddress;
    }
}
