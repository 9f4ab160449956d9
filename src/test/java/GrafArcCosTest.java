/*
 * Runs the shared inverse-graph checks on GrafArcCos with arccos as the reference. 0.5 gives π/3 ≈
 * 1.0472, and -2 lies outside arccos's domain.
 */
import org.junit.Test;

public class GrafArcCosTest extends InverseGrapherTest {
  public GrafArcCosTest() {
    super(new GrafArcCos(), 600, 80, Math::acos);
  }

  @Test public void plotsAndMarksThePreimageByEnterAndByAceptar() throws Exception {
    preimage("0.5", true);
    assertValue("0.5", "arccos(0.5) = 1.0472");
    preimage("-0.3", false);
    assertValue("-0.3", "arccos(-0.3) = 1.87549");
  }

  @Test public void mistakesAreReported() throws Exception {
    assertMistakes("-2", "Error, el dominio del arcocoseno es [-1,1]");
  }
}
