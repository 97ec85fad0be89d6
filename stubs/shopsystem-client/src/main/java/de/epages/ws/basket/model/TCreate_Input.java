/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TCreate_Input {

	private TLineItemContainerIn lineItemContainer;

	public void setLineItemContainer(TLineItemContainerIn lineItemContainer) {
		this.lineItemContainer = lineItemContainer;
	}
}
