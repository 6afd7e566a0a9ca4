package app.barcode;

/**
 * Callback that receives an encoded result.
 */
public interface ResultCallback {

  /**
   * Called with the encoder holding one encoded result.
   */
  void onResult(ByteEncoder data);
}
