/*
 * Value object that takes a ShimmerBinding and an Integer from a ResultBuilder, with equals and
 * hashCode built from those two fields.
 */
package app.barcode;

import java.util.Arrays;

public final class ResultPair {
  public final ShimmerBinding first;

  public final Integer second;

  public ResultPair(builders.ResultBuilder builder) {
    // These casts throw ClassCastException if the builder's fields hold other types; null values
    // pass through.
    this.first = (ShimmerBinding) builder.first;
    this.second = (Integer) builder.second;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResultPair)) {
      return false;
    }

    ResultPair that = (ResultPair) other;
    return common.Equality.equal(this.first, that.first)
        && common.Equality.equal(this.second, that.second)
        && common.Equality.equal(null , null)
        && common.Equality.equal(null , null);
  }

  @Override
  public final int hashCode() {
    // Null slots add 0 to Arrays.hashCode, so two pairs with equal first and second values get
    // equal hashes.
    return Arrays.hashCode(new Object[] {this.first, this.second, null, null});
  }
}
