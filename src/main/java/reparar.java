import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.TextField;

/**
 * Builds a trig question about an angle ß from a random point and draws a repair and ammunition
 * house. run() repaints it every half second.
 */
public class reparar extends Applet implements Runnable {
   Thread runner;                    
   int probabilidadr, xcasa,ycasa;    
   public boolean rrrespuesta;
   String[] razones = new String[6];
   double rangulo, ranguloref,obtenido;
   TextField	rmirador;
   Button raceptar;
    int vida, municiones,rcoordx, rcoordy,rtiempo,rsuerte;
    String cuadrante, pregunta;


   public void start() {
      vida=100;municiones=100;
      rrrespuesta=false;obtenido=0.0;
      raceptar = new Button("Aceptar");
      rmirador = new TextField("",30);
      rmirador.setBackground(Color.white);
      raceptar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      add(raceptar); add(rmirador);
      rrrespuesta=false;rangulo=0;rsuerte=0;rtiempo=0;rcoordy=0;
      ycasa=0;xcasa=0; probabilidadr=0;rcoordx=0;pregunta=""; 
      cuadrante="";ranguloref=0.0;obtenido=0.0;

      iniciarvariablesr();
      runner = new Thread(this);
      runner.start();
   }

   public void stop() {
     runner.stop();
     runner = null;
   }

    /**
     * Picks a random point and derives its polar angle rangulo in degrees, its quadrant label and
     * a question built from one truncated trig ratio.
     */
    public void iniciarvariablesr() {
	xcasa=120+(int)(360*Math.random());
        ycasa=120+(int)(300*Math.random());

	probabilidadr = (int)(100*Math.random());
	// Si ya tiene poca vida y hay municiones entonces probabilidad=10
	if ((1000-vida)<200 && municiones>60) probabilidadr=10;
        rsuerte = (int)(100*Math.random()); // Se usará para distribuir el punto
        // en los cuadrantes de coordenadas rectangulares.

        rcoordx = 10+(int)(1000*Math.random());      // Asignación de coordenadas rectangulares
        rcoordy = 10+(int)(1000*Math.random());	     // para que la casa se ubique en cualquier
 	// Each coordinate is 10 to 1009 before mirroring. rsuerte from 26 to 74 mirrors x, and from 51
 	// to 99 mirrors y, so 51 to 74 mirrors both.
 	if (rsuerte>25 && rsuerte<75) rcoordx=-rcoordx;      // de los cuatro cuadrantes.
 	if (rsuerte>50) rcoordy=-rcoordy;

 	ranguloref = 0.001;

        // Conversión de coordenadas rectangulares en coordenadas polares.
	if (rcoordx==0 && rcoordy>0) ranguloref=90;    // Ubicación del ángulo en los extremos
	if (rcoordx==0 && rcoordy<0) ranguloref=90;    // eliminando error en arctan(a/0) => infinito
	else {
        // The reference angle uses absolute values, so it lies between 0 and 90, and the quadrant
        // signs are applied below. For the point (-300, 400) it is atan(400/300) = 53.1301...
        // degrees, which is truncated to 53.13.
        ranguloref=180*(java.lang.Math.atan((double)java.lang.Math.abs(rcoordy)/java.lang.Math.abs(rcoordx))/Math.PI); }
        ranguloref = (int)(ranguloref*1000);          // Truncar el valor de ranguloref a tres decimales
        ranguloref = ranguloref/1000;

        rangulo = 0.0;
	// With (-300, 400) the second-quadrant branch gives 180 - 53.13 = 126.87.
	if (rcoordx>0 && rcoordy>0) rangulo=ranguloref;            // 1er Cuadrante
	else if (rcoordx<0 && rcoordy>0) rangulo=180.0-ranguloref; // 2do Cuadrante
	else if (rcoordx<0 && rcoordy<0) rangulo=180.0+ranguloref; // 3er Cuadrante
	else if (rcoordx>0 && rcoordy<0) rangulo=360.0-ranguloref; // 4to Cuadrante
	else if (rcoordx==0 && rcoordy>0) rangulo=90.0;   // Eje y+
	else if (rcoordx==0 && rcoordy<0) rangulo=270.0;  // Eje y-
	else if (rcoordx>0 && rcoordy==0) rangulo=0.0;    // Eje x+
	else if (rcoordx<0 && rcoordy==0) rangulo=180.0;  // Eje x-

	// The boundaries are half open, so exactly 90 is labelled II cuadrante, 180 is III and 270 is
	// IV.
	if (rangulo<90.0) cuadrante="I cuadrante";
	else if (rangulo<180.0) cuadrante="II cuadrante";
	else if (rangulo<270.0) cuadrante="III cuadrante";
        else cuadrante="IV cuadrante";

	int indice = (int)(6*Math.random());
        // Razones trigonométricas de ß, truncadas a tres decimales
	razones[0]="el seno de ß es igual a "+(int)(1000*java.lang.Math.sin(rangulo*Math.PI/180))/1000.0;
	razones[1]="el coseno de ß es igual a "+(int)(1000*java.lang.Math.cos(rangulo*Math.PI/180))/1000.0;
	razones[2]="la tangente de ß es igual a "+(int)(1000*java.lang.Math.tan(rangulo*Math.PI/180))/1000.0;
	razones[3]="la secante de ß es igual a "+(int)(1000*java.lang.Math.pow(java.lang.Math.cos(rangulo*Math.PI/180),-1))/1000.0;
	razones[4]="la cosecante de ß es igual a "+(int)(1000*java.lang.Math.pow(java.lang.Math.sin(rangulo*Math.PI/180),-1))/1000.0;
	razones[5]="la cotangente de ß es igual a "+(int)(1000*java.lang.Math.pow(java.lang.Math.tan(rangulo*Math.PI/180),-1))/1000.0;

	// Asignación de valor a la pregunta con una razón al azar
	pregunta="Si ß esta en el "+cuadrante+" y " + razones[indice] +". ¿ Cuál es el valor de ß ?";
	return;
    }

   public void pause(int time) {
    try { Thread.sleep(time); } catch (InterruptedException e) { }
   }

    /**
     * Only clicks on raceptar are handled, and every event is reported as consumed. Text that
     * fails to parse is replaced by a prompt, and the button stays enabled for another try.
     */
    public boolean action(Event e, Object arg) {
        if (e.target == raceptar) {
            boolean yarespondio=false;
	    try { obtenido = Double.valueOf(rmirador.getText()).doubleValue(); yarespondio=true;}
	    catch (NumberFormatException ex) { yarespondio=false; rmirador.setText("Digite un número válido"); }
	    if (yarespondio){
	        // The button is disabled after one numeric answer, so rrrespuesta reflects that single
	        // attempt.
	        raceptar.disable();
		// The answer is accepted within 0.1 degrees of rangulo. For 126.87, anything strictly
		// between 126.77 and 126.97 passes.
		if (java.lang.Math.abs(obtenido-rangulo)<0.1) rrrespuesta=true;
	    }
	}
     return true;
    }


   /**
    * paint picks new random colours on every call, so each repaint redraws with fresh tints.
    */
   public void run() {
      setBackground(Color.black);
      setForeground(Color.white); // el botón toma el fondo negro: su texto va en blanco
      rmirador.setForeground(Color.black);
      while (true) {
	  repaint();
	  pause(500);
      }
   }

   public void paint(Graphics g) {
       int rrr = (int)(200*Math.random());int rrg = (int)(200*Math.random());
       Color rmo = new Color(rrr,225,rrg);
       Color rli = new Color(225,rrr,rrg);
       Color rhe = new Color(rrr,rrg,225);

       g.setColor(Color.white);
       g.drawString(pregunta,10,70);
       if (probabilidadr>60) {
           g.setColor(new Color(150,150,0));
           // The body is 80 by 50 and centred on (xcasa, ycasa). The roof overhangs it by 8 pixels
           // on each side and rises 15 pixels above it.
           g.fillRect(xcasa-40,ycasa-25,80,50);
	   g.setColor(Color.white);
           g.drawString("Reparación y",xcasa-38,ycasa-5); g.drawString("Municiones",xcasa-33,ycasa+15);
	   g.setColor(new Color(100,100,0));
	   int[] trix=new int[6];int[] triy=new int[6];
	   trix[0]=xcasa-40;trix[1]=xcasa-48;trix[2]=xcasa-40;trix[3]=xcasa+40;trix[4]=xcasa+48;trix[5]=xcasa+40;
	   triy[0]=ycasa-25;triy[1]=ycasa-25;triy[2]=ycasa-40;triy[3]=ycasa-40;triy[4]=ycasa-25;triy[5]=ycasa-25;
	   g.fillPolygon(new java.awt.Polygon(trix,triy,trix.length));
       }
    }
}
