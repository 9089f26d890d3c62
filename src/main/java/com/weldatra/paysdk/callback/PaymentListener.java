/*
 * Declares a payment callback type with no methods, so implementing it requires nothing.
 */
package com.weldatra.paysdk.callback;

public interface PaymentListener {
}
