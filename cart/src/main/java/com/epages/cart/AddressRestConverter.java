/*
 * Maps a REST Address onto the SOAP TAddressNamed used by the shop web service, copying it field
 * by field. A null address yields null, and CartAddressServiceImpl relies on this to clear an
 * address.
 */
package com.epages.cart;

import com.neovisionaries.i18n.CountryCode;

import de.epages.ws.shop3.model.TAddressNamed;

import java.math.BigInteger;

import org.springframework.core.convert.converter.Converter;

public class AddressRestConverter implements Converter<Address, TAddressNamed> {

	@Override
	public TAddressNamed convert(final Address address) {
		if (address == null) {
			return null;
		}
		final TAddressNamed soapAddress = new TAddressNamed();
		// The country string is looked up as an ISO country code and sent as its numeric value
		// (e.g. "DE" becomes 276). An unknown or missing code leaves CountryID unset instead of
		// failing.
		final CountryCode countryCode = CountryCode.getByCode(address.getCountry());
		if (countryCode != null) {
			soapAddress.setCountryID(BigInteger.valueOf(countryCode.getNumeric()));
		}
		if (address.getEmailAddress() != null) {
			soapAddress.setEMail(address.getEmailAddress().getAddress());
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
		// Converted only when present, since calling toGregorianCalendar on null would throw; a
		// missing birthday stays unset.
		if (address.getBirthday() != null) {
			soapAddress.setBirthday(address.getBirthday().toGregorianCalendar());
		}
		soapAddress.setZipcode(address.getZipCode());
		return soapAddress;
	}
}
