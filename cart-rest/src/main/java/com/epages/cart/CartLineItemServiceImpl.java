/*
 * Makes line item changes through a shop's SOAP basket service, then reads the cart back through
 * the injected cart service to return it. Each operation sends a batch of one element and treats
 * anything other than exactly one result without an error as a failure. Failures are sorted by
 * their message text. Known phrases become EmptyResultDataAccessException (cart or line item
 * missing) or IllegalArgumentException (product unknown), and anything else becomes
 * DataAccessResourceFailureException.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.LineItemInput;

import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.basket.model.TAddProductLineItem_Input;
import de.epages.ws.basket.model.TAddProductLineItem_Return;
import de.epages.ws.basket.model.TDeleteLineItem_Return;
import de.epages.ws.basket.model.TUpdateLineItem_Input;
import de.epages.ws.basket.model.TUpdateLineItem_Return;
import de.epages.ws.common.model.TError;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.dao.EmptyResultDataAccessException;

final class CartLineItemServiceImpl implements CartLineItemService {

    private final CartClientFactory factory;
    private final CartService cartService;

    @Inject
    public CartLineItemServiceImpl(CartClientFactory factory, CartService cartService) {
        this.factory = factory;
        this.cartService = cartService;
    }

    @Override
    public Cart createLineItem(String shopId, GUID cartId, LineItemInput item) {

        // A client is obtained from the factory for this shop on every call.
        BasketServiceClient client = factory.getBasketServiceClient(shopId);

        TAddProductLineItem_Input in = new TAddProductLineItem_Input();
        // The product id goes into the GUID field of the add request.
        in.setGUID(item.getProductId());
        in.setQuantity(item.getQuantity());

        try {
            TAddProductLineItem_Return[] output = client.addProductLineItem(cartId.getValue(), new TAddProductLineItem_Input[]{in});
            // Unlike update and delete, an error returned here is not classified by processError;
            // it becomes the generic resource failure.
            if (output.length != 1 || output[0].getError() != null){
                throw new DataAccessResourceFailureException(failureMessageCreateLineItem(shopId, cartId, item));
            }
        } catch (WebServiceException e) {
            // processException throws for messages it recognises. If it returns, the generic
            // failure below is thrown with the original exception as its cause.
            processException(e, cartId);
            throw new DataAccessResourceFailureException(failureMessageCreateLineItem(shopId, cartId, item), e);
        }
        // The cart is read again, so the response shows the cart after the change.
        return cartService.get(shopId, cartId);
    }

    private String failureMessageCreateLineItem(String shopId, GUID cartId, LineItemInput item) {
        return String.format("Cannot add product %s to cart %s for shop %s.", item.getProductId(), cartId.getValue(), shopId);
    }

    @Override
    public Cart updateLineItem(String shopId, GUID cartId, GUID lineItemId, LineItemInput item) {
        BasketServiceClient client = factory.getBasketServiceClient(shopId);

        TUpdateLineItem_Input in = new TUpdateLineItem_Input();
        // On the SOAP side a line item is addressed by an alias built from the REST line item id,
        // not by the id itself.
        in.setAlias(getSoapLineItemAlias(lineItemId));
        in.setQuantity(item.getQuantity());

        try {
            TUpdateLineItem_Return[] output = client.updateLineItem(cartId.getValue(), new TUpdateLineItem_Input[]{in});
            if (output.length != 1 || output[0].getError() != null) {
                // An empty result has no error to inspect, so null is passed and only the generic
                // failure is thrown.
                processError(output.length > 0 ? output[0].getError() : null, lineItemId);
                throw new DataAccessResourceFailureException(failureMessageUpdateLineItem(shopId, cartId, lineItemId));
            }
        } catch (WebServiceException e) {
            processException(e, cartId);
            throw new DataAccessResourceFailureException(failureMessageUpdateLineItem(shopId, cartId, lineItemId), e);
        }

        return cartService.get(shopId, cartId);
    }

    /**
     * A message ending in "not found." is reported as a missing cart. A message naming the
     * add-product return path is reported as an unknown product. Any other message falls through
     * to the caller.
     */
    private void processException(WebServiceException e, GUID cartId) {
        if (e.getMessage().endsWith("not found.")) {
            // The expected size of 1 is the single cart that was looked up.
            throw new EmptyResultDataAccessException(String.format("Cart %s not found.", cartId), 1, e);
        } else if (e.getMessage().contains("Invalid element in de.epages.ws.basket.model.TAddProductLineItem_Return - Path")){
            throw new IllegalArgumentException("ProductApi id not found.", e);
        }
    }

    /**
     * A null error or message falls through, leaving the caller's generic failure. A message
     * ending in "not found." is reported as an unknown product, and one containing "doesn't
     * contain a child" as a missing line item.
     */
    private void processError(TError error, GUID lineItemId) {
        if (error != null && error.getMessage() != null) {
            if (error.getMessage().endsWith("not found.")) {
                throw new IllegalArgumentException(String.format("product id not found: %s", error.getMessage()));
            } else if (error.getMessage().contains("doesn't contain a child")) {
                throw new EmptyResultDataAccessException(String.format("Line Item %s not found: %s", lineItemId, error.getMessage()), 1);
            }
        }
    }

    private String failureMessageUpdateLineItem(String shopId, GUID cartId, GUID lineItemId) {
        return String.format("Cannot update line item %s in cart %s for shop %s.", lineItemId.getValue(), cartId.getValue(), shopId);
    }

    @Override
    public Cart deleteLineItem(String shopId, GUID cartId, GUID lineItemId) {
        BasketServiceClient client = factory.getBasketServiceClient(shopId);

        try {
            // Delete takes the aliases directly rather than input objects.
            TDeleteLineItem_Return[] output = client.deleteLineItem(cartId.getValue(), new String[]{getSoapLineItemAlias(lineItemId)});
            if (output.length != 1 || output[0].getError() != null) {
                TError error = output.length > 0 ? output[0].getError() : null;
                processError(error, lineItemId);
                // This message appends the backend's error text, where there is one.
                throw new DataAccessResourceFailureException(failureMessageDeleteLineItem(error, shopId, cartId, lineItemId));
            }
        } catch (WebServiceException e) {
            processException(e, cartId);
            // This path uses the message without backend text, since a transport exception carries
            // no SOAP error object.
            throw new DataAccessResourceFailureException(failureMessageDeleteLineItem(shopId, cartId, lineItemId), e);
        }

        return cartService.get(shopId, cartId);
    }

    /**
     * Delegates to the overload below for the base message. With a null error, only that base
     * message is returned.
     */
    private String failureMessageDeleteLineItem(TError error, String shopId, GUID cartId, GUID lineItemId) {
        String message = failureMessageDeleteLineItem(shopId, cartId, lineItemId);
        return error == null ? message : message + " : " + error.getMessage();
    }

    /**
     * Relies on the GUID's string form; a line item id abc gives "LineItemProduct_abc".
     */
    private String getSoapLineItemAlias(GUID lineItemId) {
        return "LineItemProduct_" + lineItemId;
    }

    private String failureMessageDeleteLineItem(String shopId, GUID cartId, GUID lineItemId) {
        return String.format("Cannot delete line item %s in cart %s for shop %s.", lineItemId.getValue(), cartId.getValue(), shopId);
    }
}
