import org.junit.Test;

public class GrafArcSenTest extends InverseGrapherTest {
  public GrafArcSenTest() {
    super(new GrafArcSen(), 600, 0, Math::asin);
  }

  @Test public void plotsAndMarksThePreimageByEnterAndByAceptar() throws Exception {
    preimage("0.5", true);
    assertValue("0.5", "arcsen(0.5) = 0.5236");
    preimage("-0.3", false);
    assertValue("-0.3", "arcsen(-0.3) = -0.30469");
  }

  @Test public void mistakesAreReported() throws Exception {
    assertMistakes("1.5", "Error, el dominio del arcoseno es [-1,1]");
  }
}
