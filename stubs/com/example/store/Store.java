// Stand-in for the app store's billing service, which can't be had here: every purchase request
// answers unpaid. Nothing in it records a purchase.
package com.example.store;

public final class Store {

    private Store() {
    }

    /** Asks the store to sell productId; the answer is whether it was paid for: always false. */
    public static boolean purchase(String productId) {
        return false;
    }
}
