/*
 * Opens Calculator as a player does, through juegoT's Calculadora button, and then finds it inside
 * its frame. Each test types an expression and fires Enter or a button; evaluate then reads the
 * number after "= " from the result label.
 */
import java.awt.Frame;
import java.awt.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CalculatorTest {
  juegoT juego;
  AppletHost host;
  Calculator c;

  /** The calculator as the player gets it: from juegoT's Calculadora button. */
  @Before public void setUp() throws Exception {
    juego = new juegoT();
    host = new AppletHost(juego, 720, 620);
    AppletHost.action(juego.calculadora);
    // The button stays disabled while the calculator window is open.
    assertFalse(juego.calculadora.isEnabled());
    // The calculator is the first component of the frame titled Calculadora, so c stays null if no
    // such frame is showing.
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && "Calculadora".equals(f.getTitle())) c = (Calculator) f.getComponent(0);
  }

  @After public void tearDown() throws Exception {
    // Disposes the calculator's and any syntax windows too, so none of them is left for the next
    // test.
    for (Window w : Window.getWindows()) w.dispose();
    host.close();
  }

  double evaluate(String expression, java.awt.Component button) throws Exception {
    c.expresion.setText(expression);
    AppletHost.action(button);
    // The message shows the label's actual text, such as the error text, when it holds no result.
    assertTrue(c.resultado.getText(), c.resultado.getText().startsWith("= "));
    return Double.parseDouble(c.resultado.getText().substring(2));
  }

  @Test public void evaluatesAnExpression() throws Exception {
    // 2 + 3·0.5 − 0.5 + 8 + π/4 ≈ 11.7853981634. Pressing Enter in the field is the path taken
    // here, and the = button is used below.
    assertEquals(2 + Math.sqrt(9) * Math.sin(Math.PI / 6) - 2.0 / 4 + Math.pow(2, 3) + Math.atan(1),
        evaluate("(2+sqrt(9)*sin(pi/6)-2/4)+2^3+atan(1)", c.expresion), 1e-12);
    assertEquals(Math.cos(1) + Math.tan(1) + Math.asin(0.5) + Math.acos(0.5),
        evaluate("cos(1)+tan(1)+asin(0.5)+acos(0.5)", c.calcular), 1e-12);
  }

  @Test public void turnsDegreesToRadiansAndBack() throws Exception {
    // 15*2 = 30 gives π/6. The field is rewritten with that value, so converting it back yields 30
    // within 1e-9.
    assertEquals(Math.PI / 6, evaluate("15*2", c.gradosRad), 1e-12);
    assertEquals(Math.PI / 6, Double.parseDouble(c.expresion.getText()), 1e-12);
    assertEquals(30, evaluate(c.expresion.getText(), c.radGrados), 1e-9);
  }

  @Test public void badExpressionShowsAnError() throws Exception {
    // The unbalanced parenthesis fails to parse. sqrt(-1) gives a non-real value, which is
    // rejected even from a conversion button.
    c.expresion.setText("2*(3+");
    AppletHost.action(c.calcular);
    assertEquals("Error en la expresi\u00f3n", c.resultado.getText());
    c.expresion.setText("sqrt(-1)");
    AppletHost.action(c.gradosRad);
    assertEquals("Error en la expresi\u00f3n", c.resultado.getText());
  }

  @Test public void sintaxisOpensTheSyntaxWindow() throws Exception {
    AppletHost.action(c.sintaxis);
    boolean shown = false;
    for (Frame f : Frame.getFrames())
      shown |= f.isShowing() && f.getTitle().startsWith("Sintaxis");
    assertTrue(shown);
  }
}
