/*
 * Plain mutable bean for one address of a cart, used for both billing and shipping. Every field is
 * set and read through its own accessor with no validation, so each may be null and no field
 * depends on another.
 */
package com.epages.cart;

import com.epages.service.api.model.EmailAddress;

import org.joda.time.DateTime;

/**
 * A billing or shipping address of a cart; the country as ISO 3166 alpha-2 code.
 */
public class Address {

	private String salutation;
	private String title;
	private String firstName;
	private String lastName;
	private String company;
	private String street;
	/**
	 * CartRulesTest shows this value going to the second street line of the SOAP address.
	 */
	private String streetDetails;
	private String zipCode;
	private String city;
	private String state;
	/**
	 * Kept as a bare string with no check; CartRulesTest shows that a code the converters cannot
	 * map, such as XX, yields no country id.
	 */
	private String country;
	/**
	 * An object rather than a string, so a missing email is null; CartRulesTest shows a null here
	 * stays null after converting to SOAP and back.
	 */
	private EmailAddress emailAddress;
	private String vatId;
	/**
	 * A Joda DateTime carries a time and zone, not just a day; the round trip in CartRulesTest
	 * compares it only by milliseconds.
	 */
	private DateTime birthday;

	public String getSalutation() {
		return salutation;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreetDetails() {
		return streetDetails;
	}

	public void setStreetDetails(String streetDetails) {
		this.streetDetails = streetDetails;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public EmailAddress getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(EmailAddress emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getVatId() {
		return vatId;
	}

	public void setVatId(String vatId) {
		this.vatId = vatId;
	}

	public DateTime getBirthday() {
		return birthday;
	}

	public void setBirthday(DateTime birthday) {
		this.birthday = birthday;
	}
}
