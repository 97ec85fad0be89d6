/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.producttype2.model;

public class TGetProductAttributeInfo_Return {

	private String path;
	private String alias;
	private String type;
	private String name;

	public String getPath() {
		return path;
	}

	public String getAlias() {
		return alias;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
