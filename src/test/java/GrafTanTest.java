/**
 * Shared circle-animation checks for GrafTan, comparing its stored graph with tangent.
 */
public class GrafTanTest extends CircleAnimationTest {
  public GrafTanTest() {
    super(new GrafTan(), Math::tan, true);
  }
}
