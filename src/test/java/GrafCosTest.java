/**
 * Shared circle-animation checks for GrafCos, comparing its stored graph with cosine.
 */
public class GrafCosTest extends CircleAnimationTest {
  public GrafCosTest() {
    super(new GrafCos(), Math::cos, true);
  }
}
