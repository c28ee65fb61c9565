package okio

/**
 * A sink that discards all data written to it.
 */
internal class BlackholeSink : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    // Skipping consumes the bytes, so the source shrinks exactly as it would after a real write.
    source.skip(byteCount)
  }

  override fun flush() {}

  override fun timeout() = Timeout.NONE

  override fun close() {}
}
