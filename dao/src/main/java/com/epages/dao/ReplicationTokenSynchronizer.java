/*
 * A Synchronizer built by assisted injection from a store's data source name; it declares no
 * members of its own.
 */
package com.epages.dao;

import com.epages.commons.Synchronizer;
import com.google.inject.assistedinject.Assisted;

import javax.inject.Inject;

final class ReplicationTokenSynchronizer implements Synchronizer {

	@Inject
	public ReplicationTokenSynchronizer(@Assisted String dsName) {
	}
}
