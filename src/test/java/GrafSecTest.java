/**
 * Shared circle-animation checks for GrafSec, comparing its graph with 1/cos x.
 */
public class GrafSecTest extends CircleAnimationTest {
  public GrafSecTest() {
    super(new GrafSec(), x -> 1 / Math.cos(x), true);
  }
}
