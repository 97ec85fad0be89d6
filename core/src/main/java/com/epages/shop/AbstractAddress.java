/*
 * Mutable base bean for a shop customer's address, with no validation; every field is set and read
 * through its own accessor and may be null. It declares no abstract method, so being abstract only
 * means it is used through subclasses such as BillingAddress. Email is a plain string here and
 * birthday a Joda LocalDate, a day without time or zone.
 */
package com.epages.shop;

import org.joda.time.LocalDate;

/**
 * An address of a shop customer; the country as ISO 3166 alpha-2 code.
 */
public abstract class AbstractAddress {

	private String salutation;
	private String title;
	private String firstName;
	private String lastName;
	private String company;
	private String street;
	private String streetDetails;
	private String zipCode;
	private String city;
	private String state;
	/**
	 * Stored as given; nothing checks that it is a valid code.
	 */
	private String country;
	/**
	 * A plain string, so no format is checked here.
	 */
	private String emailAddress;
	private String vatId;
	/**
	 * A LocalDate holds just the day, with no time or zone to shift it.
	 */
	private LocalDate birthday;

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

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getVatId() {
		return vatId;
	}

	public void setVatId(String vatId) {
		this.vatId = vatId;
	}

	public LocalDate getBirthday() {
		return birthday;
	}

	public void setBirthday(LocalDate birthday) {
		this.birthday = birthday;
	}
}
