/**
 * Shared circle-animation checks for GrafSenv1 against sine, skipping the growing-graph bound.
 */
public class GrafSenv1Test extends CircleAnimationTest {
  public GrafSenv1Test() {
    super(new GrafSenv1(), Math::sin, false);
  }
}
