/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.catalog8.model;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.common.model.TError;
import de.epages.ws.common.model.TLocalizedValue;

public class TGetInfo_Return {

	private String path;
	private String alias;
	private TLocalizedValue[] name;
	private Boolean isVisible;
	private String parentCatalog;
	private String[] subCatalogs;
	private TAttribute[] attributes;
	private TError error;

	public String getPath() {
		return path;
	}

	public String getAlias() {
		return alias;
	}

	public TLocalizedValue[] getName() {
		return name;
	}

	public Boolean getIsVisible() {
		return isVisible;
	}

	public String getParentCatalog() {
		return parentCatalog;
	}

	public String[] getSubCatalogs() {
		return subCatalogs;
	}

	public TAttribute[] getAttributes() {
		return attributes;
	}

	public TError getError() {
		return error;
	}
}
