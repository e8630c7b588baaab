/*
 * Value type wrapping a nullable Integer id, with equality, hashing and toString that all accept
 * null.
 */
package app.billing;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            ProductData productData = (ProductData) obj;
            Integer productId = this.productId;
            // Two null ids are equal. A null id never equals a non-null one.
            if (productId == null) {
                return productData.productId == null;
            }
            return productId.equals(productData.productId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer productId = this.productId;
        // A null id hashes as 0 ^ 1000003, which keeps equal instances' hashes identical.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
