/*
 * Evaluates a typed expression with JEP's standard functions and constants, shows the value below
 * the field, and can rewrite the field with that value converted between degrees and radians. init
 * builds the parser once and lays out the controls. action sends Enter and three of the buttons
 * down one path: parse, reject, optionally convert, then display; SINTAXIS instead opens a window
 * with the text from sintaxis().
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import org.nfunk.jep.JEP;

/**
 * Calculadora del juegoT: evalúa con JEP la expresión digitada (funciones trigonométricas en
 * radianes) y convierte su valor de grados a radianes y de radianes a grados.
 */
public class Calculator extends Applet {

TextField expresion;
Label resultado;
Button calcular, gradosRad, radGrados, sintaxis;
private JEP miEvaluador;

public void init() {
  // One parser serves every evaluation, and each action parses the field's current text into it
  // again.
  miEvaluador=new JEP();
  miEvaluador.addStandardFunctions();
  miEvaluador.addStandardConstants();

  setBackground(new Color(205,225,216));
  setLayout(new BorderLayout(2,2));
  expresion=new TextField("",20);
  expresion.setBackground(Color.white);
  add("North",expresion);
  resultado=new Label("",Label.CENTER);
  add("Center",resultado);

  Panel botones=new Panel();
  // Two rows of two, filled row by row: = and SINTAXIS on top, and the two conversions below.
  botones.setLayout(new GridLayout(2,2,2,2));
  calcular=new Button("=");
  gradosRad=new Button("A radianes");
  radGrados=new Button("A grados");
  sintaxis=new Button("SINTAXIS");
  botones.add(calcular);
  botones.add(sintaxis);
  botones.add(gradosRad);
  botones.add(radGrados);
  add("South",botones);
}

public boolean action(Event evt, Object arg) {
  if (evt.target==sintaxis) {
    new Msg("Sintaxis de la calculadora",sintaxis());
    return true;
  }
  // Enter in the field and = only evaluate, while the conversion buttons evaluate first and then
  // convert that value.
  if (evt.target==expresion||evt.target==calcular||evt.target==gradosRad||evt.target==radGrados) {
    miEvaluador.parseExpression(expresion.getText());
    // Un resultado complejo, como sqrt(-1), o ningún resultado también son errores.
    Object v=miEvaluador.hasError() ? null : miEvaluador.getValueAsObject();
    // A NaN fails this check as well, so it is shown as an error rather than as a number.
    if (!(v instanceof Double)||((Double)v).isNaN()) {
      resultado.setForeground(Color.red);
      resultado.setText("Error en la expresión");
      return true;
    }
    double valor=((Double)v).doubleValue();
    if (evt.target==gradosRad) {
      // Example: 30 becomes 30·π/180 ≈ 0.5235987756, written back into the field so sin( ) can be
      // typed around it.
      valor=valor*Math.PI/180;
      expresion.setText(""+valor);
    }
    if (evt.target==radGrados) {
      valor=valor*180/Math.PI;
      expresion.setText(""+valor);
    }
    // Black undoes the red left by an earlier error.
    resultado.setForeground(Color.black);
    resultado.setText("= "+valor);
    return true;
  }
  // False lets any other event go on to the default handling.
  return false;
}

String sintaxis() {
  return "\n Digite una expresión y oprima Enter o el botón =.\n\n"
        +"\t+  -  *  /\tsuma, resta, multiplicación, división\t2*(3+4)/5\n"
        +"\t^\t\tpotencia\t\t\t\t2^10\n"
        +"\t( )\t\tagrupación\t\t\t(1+2)^2\n"
        +"\tsqrt()\t\traíz cuadrada\t\t\tsqrt(2)\n"
        +"\tsin() cos() tan()\tseno, coseno, tangente (en radianes)\tsin(pi/6)\n"
        +"\tasin() acos() atan()\tarcoseno, arcocoseno, arcotangente\tatan(1)\n"
        +"\tpi\t\t3,141592653589793\t\t2*pi\n\n"
        +" Las funciones trigonométricas operan con radianes: el botón \"A radianes\"\n"
        +" pasa el valor de la expresión de grados a radianes y \"A grados\" lo\n"
        +" devuelve a grados. Ejemplo: digite 30, oprima \"A radianes\" y escriba\n"
        +" sin( ) alrededor del valor obtenido.\n";
}

}
