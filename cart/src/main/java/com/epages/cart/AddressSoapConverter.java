/*
 * Builds a REST Address from the SOAP TAddressNamed returned by the basket service, the reverse of
 * AddressRestConverter. CartConverterImpl uses it for both billing and shipping addresses. Null
 * input gives null. Country, e-mail and birthday are set only when their SOAP values are present,
 * and every other field is copied as is.
 */
package com.epages.cart;

import com.epages.service.api.model.EmailAddress;
import com.neovisionaries.i18n.CountryCode;

import de.epages.ws.shop3.model.TAddressNamed;

import java.math.BigInteger;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

public class AddressSoapConverter implements Converter<TAddressNamed, Address> {

	@Override
	public Address convert(final TAddressNamed soapAddress) {
		if (soapAddress == null) {
			return null;
		}
		final Address address = new Address();
		// The numeric country ID is mapped back to its ISO alpha-2 code (e.g. 276 becomes "DE").
		// An ID the lookup does not know leaves the country unset.
		final BigInteger countryID = soapAddress.getCountryID();
		if (countryID != null) {
			final CountryCode countryCode = CountryCode.getByCode(countryID.intValue());
			if (countryCode != null) {
				address.setCountry(countryCode.getAlpha2());
			}
		}
		if (soapAddress.getEMail() != null) {
			// The plain e-mail string is wrapped in an EmailAddress, the reverse of the
			// getAddress() unwrap done by AddressRestConverter.
			final EmailAddress email = new EmailAddress();
			email.setAddress(soapAddress.getEMail());
			address.setEmailAddress(email);
		}
		address.setCity(soapAddress.getCity());
		address.setFirstName(soapAddress.getFirstName());
		address.setLastName(soapAddress.getLastName());
		address.setCompany(soapAddress.getCompany());
		address.setSalutation(soapAddress.getSalutation());
		address.setState(soapAddress.getState());
		address.setStreet(soapAddress.getStreet());
		address.setStreetDetails(soapAddress.getStreet2());
		address.setTitle(soapAddress.getTitle());
		address.setVatId(soapAddress.getVATID());
		if (soapAddress.getBirthday() != null) {
			address.setBirthday(new DateTime(soapAddress.getBirthday().getTime()));
		}
		address.setZipCode(soapAddress.getZipcode());
		return address;
	}

}
