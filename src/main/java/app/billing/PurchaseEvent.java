/*
 * Immutable event pairing a required payload with a priority and an optional ProductData. Equality
 * and hashing cover all three fields. The hash chains each field through multiplications by
 * 1000003.
 */
package app.billing;

public final class PurchaseEvent {
    public final Object payload;
    public final EventPriority priority;
    public final ProductData productData;

    public PurchaseEvent(Object obj, EventPriority eventPriority, ProductData productData) {
        // Only payload is null-checked. equals and hashCode also dereference priority, so they
        // expect it to be non-null.
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = obj;
        this.priority = eventPriority;
        this.productData = productData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PurchaseEvent) {
            PurchaseEvent purchaseEvent = (PurchaseEvent) obj;
            // Payload and priority are compared first, and productData is then compared in a
            // null-aware way.
            if (!this.payload.equals(purchaseEvent.payload) || !this.priority.equals(purchaseEvent.priority)) {
                return false;
            }
            ProductData productData = this.productData;
            ProductData productData2 = purchaseEvent.productData;
            if (productData == null) {
                if (productData2 == null) {
                    return true;
                }
            } else if (productData.equals(productData2)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1000003 * 1000003 overflows int and wraps. The chain is XOR payload, multiply, XOR
        // priority, multiply, then XOR productData's hash (or 0) and a final multiply.
        int hashCode = ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (hashCode ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public String toString() {
        // The label reads "Event", and code and eventContext always print as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
