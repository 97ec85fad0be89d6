package com.epages.dao;

/**
 * Assisted factory of a DAO on the database of the given store.
 */
public interface DAOFactory<T> {

	T create(String dsName);
}
