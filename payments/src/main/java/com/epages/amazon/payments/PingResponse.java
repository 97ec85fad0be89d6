/*
 * Maps the ping reply for JAXB: a PingResponse root element holds a Timestamp child, and the time
 * is carried in that child's timestamp attribute.
 */
package com.epages.amazon.payments;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The service's answer to a ping: its current time.
 */
@XmlRootElement(name = "PingResponse")
public class PingResponse {

	public static class Timestamp {

		private String timestamp;

		/**
		 * The time stays the raw attribute text, with no parsing into a date.
		 */
		@XmlAttribute(name = "timestamp")
		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}
	}

	private Timestamp timestamp;

	@XmlElement(name = "Timestamp")
	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
}
