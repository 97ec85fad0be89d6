/*
 * Creates carts and updates cart addresses through a per-shop SOAP basket service. Each call takes
 * a client for the shop from the factory, sends one converted request wrapped in an array, and
 * checks the returned array. A WebServiceException or an unexpected result becomes a
 * DataAccessResourceFailureException. A create error ending in "not found." and any update form
 * errors become an IllegalArgumentException.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.AbstractAddress;

import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.basket.model.TCreate_Input;
import de.epages.ws.basket.model.TCreate_Return;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.basket.model.TUpdate_Return;
import de.epages.ws.common.model.TError;
import de.epages.ws.form.model.TFormError;
import de.epages.ws.shop3.model.TAddressNamed;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.springframework.core.convert.converter.Converter;
import org.springframework.dao.DataAccessResourceFailureException;

final class CartServiceEP6SoapImpl implements CartServiceEP6Soap {

    private final CartClientFactory factory;
    private final Converter<AbstractAddress, TAddressNamed> addressConverter;
    private final Converter<CartInput, TCreate_Input> cartInputConverter;

    @Inject
    public CartServiceEP6SoapImpl(CartClientFactory factory,
                                  Converter<AbstractAddress, TAddressNamed> addressConverter,
                                  Converter<CartInput, TCreate_Input> cartInputConverter) {
        this.factory = factory;
        this.addressConverter = addressConverter;
        this.cartInputConverter = cartInputConverter;
    }

    @Override
    public GUID create(String shopId, CartInput cartInput) {
        TCreate_Input tCartInput = cartInputConverter.convert(cartInput);
        BasketServiceClient client = factory.getBasketServiceClient(shopId);
        try {

            // The service takes and returns arrays, so one input is wrapped and exactly one return
            // is expected.
            TCreate_Return[] output = client.create(new TCreate_Input[] {
                    tCartInput
            });
            // Zero or several returns, or an error on the single return, fail the create; for zero
            // returns a null error is passed on.
            if (output.length != 1 || (output[0].getError() != null)) {
                processError(output.length > 0 ? output[0].getError() : null);
                throw new DataAccessResourceFailureException(String
                        .format("Cannot create cart for shop %s.", shopId));
            }
            TCreate_Return soapCart = output[0];
            // The path of the new basket is used as the cart's GUID.
            return new GUID(soapCart.getPath());
        } catch (WebServiceException e) {
            throw new DataAccessResourceFailureException(String.format("Cannot create cart for shop %s.", shopId), e);
        }
    }

    /**
     * Only a message ending in "not found." throws here; a null error or any other message returns
     * normally, so the caller throws its generic failure.
     */
    private void processError(TError error) {
        if (error != null && error.getMessage() != null) {
            if(error.getMessage().endsWith("not found.")) {
                throw new IllegalArgumentException("product id not found.");
            }
        }
    }

    @Override
    public void updateCartAddresses(String shopId, Cart cart) {
        TUpdate_Input updateInput = new TUpdate_Input();
        // The cart id value serves as the basket path, the same value create turned into the GUID.
        updateInput.setPath(cart.getCartId().getValue());
        updateInput.setShippingAddress(addressConverter.convert(cart.getShippingAddress()));
        updateInput.setBillingAddress(addressConverter.convert(cart.getBillingAddress()));
        update(shopId, updateInput);
    }

    private void update(String shopId, TUpdate_Input cartInput) {
        BasketServiceClient client = factory.getBasketServiceClient(shopId);
        TUpdate_Return[] output;
        try {
            output = client.update(new TUpdate_Input[] { cartInput });
        } catch (WebServiceException e) {
            throw new DataAccessResourceFailureException("Update cart failed with an exception", e);
        }
        // The checks run in order: empty, then several returns (for example two returns give
        // "multi update"), then error, then form errors; a single return with neither returns
        // normally.
        if (isEmptyResult(output)) {
            throw new DataAccessResourceFailureException("Update cart failed, empty result");
        } else if (!isUniqueResult(output)) {
            throw new DataAccessResourceFailureException("Update cart failed, multi update");
        } else if (isError(output)) {
            throw new DataAccessResourceFailureException("Update cart failed: " + output[0].getError());
        } else if (isFormError(output)) {
            String msg = "Update cart failed:";
            // Adds one indented line per validation error, so two form errors give a message of
            // three lines.
            for (TFormError formError : output[0].getFormErrors()) {
                msg += String.format("%n\tvalidation error %s on field %s", formError.getCode(), formError.getFieldName());
            }
            throw new IllegalArgumentException(msg);
        }
    }

    private boolean isFormError(TUpdate_Return[] output) {
        return isUniqueResult(output) && output[0].getFormErrors() != null && output[0].getFormErrors().length > 0;
    }

    private boolean isError(TUpdate_Return[] output) {
        return isUniqueResult(output) && output[0].getError() != null;
    }

    /**
     * Checking for an empty result first makes a null array yield false instead of failing on its
     * length.
     */
    private boolean isUniqueResult(TUpdate_Return[] output) {
        return !isEmptyResult(output) && output.length == 1;
    }

    private boolean isEmptyResult(TUpdate_Return[] output) {
        return output == null || output.length == 0;
    }

}
