/**
 * Shared circle-animation checks for GrafSen, comparing its stored graph with sine.
 */
public class GrafSenTest extends CircleAnimationTest {
  public GrafSenTest() {
    super(new GrafSen(), Math::sin, true);
  }
}
