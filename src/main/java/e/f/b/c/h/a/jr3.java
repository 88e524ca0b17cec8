/*
 * Models a box with a fixed type that, when parsed, skips over its content instead of reading it
 * and records the start and end positions in the data source.
 */
package e.f.b.c.h.a;

import java.io.IOException;
import java.nio.ByteBuffer;

public class jr3 extends nr3 implements s9 {
  public final String v;

  // The box type is always "moov", whatever is passed in.
  public jr3(String source) {
    v = "moov";
  }

  @Override
  public final void d(or3 dataSource, ByteBuffer buffer, long contentSize, p9 boxParser) throws IOException {
    dataSource.a();
    buffer.remaining();
    buffer.remaining();
    this.p = dataSource;
    this.r = dataSource.a();
    // Seeking to the start plus contentSize leaves the source just past this box's content, so s
    // marks where the next box begins.
    dataSource.j(dataSource.a() + contentSize);
    this.s = dataSource.a();
    this.o = boxParser;
  }

  @Override
  public final void c(t9 seg) {

  }

  @Override
  public final String zza() {
    return v;
  }
}
