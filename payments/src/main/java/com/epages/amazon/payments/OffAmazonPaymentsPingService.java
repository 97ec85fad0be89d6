/*
 * When the synchronization check is enabled, fetches a ping from the service endpoint, parses its
 * timestamp and returns false if it differs from the local clock by more than 15 minutes.
 * Otherwise, or with the check off, it returns true.
 */
package com.epages.amazon.payments;

import static javax.ws.rs.core.MediaType.APPLICATION_XML;

import com.epages.commons.time.SystemTime;

import javax.inject.Inject;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class OffAmazonPaymentsPingService {

	private static final Logger log = LoggerFactory.getLogger(OffAmazonPaymentsPingService.class);

	@Inject
	public boolean checkTimestampDifference(AmazonPaymentsConfig config) {
		if (config.isSynchronizationCheckEnabled()) {
			Client client = ClientBuilder.newClient();
			PingResponse resp;
			try {
				WebTarget target = client.target("https://mws.amazonservices.com");
				resp = target.request(APPLICATION_XML).get(PingResponse.class);
			} finally {
				client.close();
			}
			DateTime timestamp = DateTime.parse(resp.getTimestamp().getTimestamp());
			DateTime localTimestamp = SystemTime.asDate();
			log.info("time diff = {}", timestamp.getMillis() - localTimestamp.getMillis());
			// Both bounds are exclusive: a remote 10:16 against a local 10:00 is after 10:15 and
			// returns false, while exactly 10:15 passes.
			if (timestamp.isBefore(localTimestamp.minusMinutes(15)) || timestamp.isAfter(localTimestamp.plusMinutes(15))) {
				log.error("time diff is too big");
				return false;
			}
		}
		return true;
	}

}
