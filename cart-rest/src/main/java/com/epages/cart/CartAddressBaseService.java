/*
 * Shared flow for replacing or clearing one of a cart's addresses. The cart is loaded over REST, a
 * subclass puts the address into its slot, the cart's addresses are pushed over SOAP, and a fresh
 * REST copy is returned. Subclasses choose only which slot is set.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.AbstractAddress;

abstract class CartAddressBaseService implements CartAddressService {

    private final CartServiceEP6Soap cartServiceEP6Soap;
    private final CartServiceEP6Rest cartServiceEP6Rest;

    public CartAddressBaseService(CartServiceEP6Soap cartServiceEP6Soap, CartServiceEP6Rest cartServiceEP6Rest) {
        this.cartServiceEP6Soap = cartServiceEP6Soap;
        this.cartServiceEP6Rest = cartServiceEP6Rest;
    }

    /**
     * Called with null on delete, so implementations must accept a null address.
     */
    protected abstract void setAddress(Cart cart, AbstractAddress address);

    @Override
    public Cart updateAddress(String shopId, GUID cartId, AbstractAddress address) {
        Cart cart = cartServiceEP6Rest.get(shopId, cartId);
        setAddress(cart, address);

        // Addresses are written through SOAP, then the cart is read again through REST
        cartServiceEP6Soap.updateCartAddresses(shopId, cart);

        return cartServiceEP6Rest.get(shopId, cartId);
    }

    @Override
    public Cart deleteAddress(String shopId, GUID cartId) {
        // Deleting is an update with a null address, which clears the slot before the SOAP write.
        return updateAddress(shopId, cartId, null);
    }
}
