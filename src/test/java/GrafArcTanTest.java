/*
 * Runs the shared inverse-graph checks on GrafArcTan with arctan as the reference. 1 gives π/4 ≈
 * 0.7854, and 101 is beyond the accepted range.
 */
import org.junit.Test;

public class GrafArcTanTest extends InverseGrapherTest {
  public GrafArcTanTest() {
    super(new GrafArcTan(), 720, 0, Math::atan);
  }

  @Test public void plotsAndMarksThePreimageByEnterAndByAceptar() throws Exception {
    preimage("1", true);
    assertValue("1", "arctan(1.0) = 0.7854");
    preimage("3", false);
    assertValue("3", "arctan(3.0) = 1.24905");
  }

  @Test public void mistakesAreReported() throws Exception {
    assertMistakes("101", "Por limtaciones del applet, digite un valor perteneciente a [-100,100]");
  }
}
