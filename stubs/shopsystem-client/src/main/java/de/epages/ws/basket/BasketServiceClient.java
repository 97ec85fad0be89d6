/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws.basket;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.WebServiceConfiguration;
import de.epages.ws.basket.model.TAddProductLineItem_Input;
import de.epages.ws.basket.model.TAddProductLineItem_Return;
import de.epages.ws.basket.model.TCreate_Input;
import de.epages.ws.basket.model.TCreate_Return;
import de.epages.ws.basket.model.TDeleteLineItem_Return;
import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TUpdateLineItem_Input;
import de.epages.ws.basket.model.TUpdateLineItem_Return;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.basket.model.TUpdate_Return;

public class BasketServiceClient extends ShopWebServiceClient {

	public BasketServiceClient(WebServiceConfiguration config) {
		super(config, "Basket");
	}

	public TCreate_Return[] create(TCreate_Input[] baskets) {
		return call("create", TCreate_Return[].class, (Object) baskets);
	}

	public TGetInfo_Return[] getInfo(String[] baskets, String[] attributes) {
		return call("getInfo", TGetInfo_Return[].class, baskets, attributes);
	}

	public TUpdate_Return[] update(TUpdate_Input[] baskets) {
		return call("update", TUpdate_Return[].class, (Object) baskets);
	}

	public TAddProductLineItem_Return[] addProductLineItem(String basket, TAddProductLineItem_Input[] lineItems) {
		return call("addProductLineItem", TAddProductLineItem_Return[].class, basket, lineItems);
	}

	public TUpdateLineItem_Return[] updateLineItem(String basket, TUpdateLineItem_Input[] lineItems) {
		return call("updateLineItem", TUpdateLineItem_Return[].class, basket, lineItems);
	}

	public TDeleteLineItem_Return[] deleteLineItem(String basket, String[] lineItems) {
		return call("deleteLineItem", TDeleteLineItem_Return[].class, basket, lineItems);
	}
}
