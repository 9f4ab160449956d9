/*
 * An applet that animates how the secant of an angle on the unit circle traces the graph of
 * 1/cos(x), and lets the user drag over the plot to read coordinates. Pressing the start button
 * sets a flag that the background thread polls every 200 ms. On each step the thread advances the
 * angle, writes a new interval into the interval field and calls graf. graf parses that interval
 * and the expression with the single shared JEP evaluator, then samples the curve into one of the
 * point vectors. The canvas repaints into an offscreen image through Graficar and DibujarPuntos,
 * and these share the drawing state with the thread through methods synchronized on the applet.
 * The scrollbars change the pixels-per-unit scale without resampling the stored points.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Vector;

import org.nfunk.jep.JEP;
import org.nfunk.jep.function.Angle;
import org.nfunk.jep.function.ArcSine;
import org.nfunk.jep.function.ArcSineH;
import org.nfunk.jep.function.Sine;
import org.nfunk.jep.function.SineH;
import org.nfunk.jep.function.SquareRoot;
import org.nfunk.jep.type.Complex;

/**
 * Implements Runnable so that start() can hand the applet itself to the animation thread that
 * executes run().
 */
public class GrafSec extends Applet implements Runnable {
    panelbotones panel = new panelbotones(this);
    regionGraf lienzo = new regionGraf(this);
    java.awt.Panel displayPanel = new java.awt.Panel();
    Font ft7  = new Font("Verdana", Font.PLAIN, 7);
    Font ft12 = new Font("Verdana", Font.PLAIN, 12);
    Font ft10 = new Font("Verdana", Font.PLAIN, 10);
    Font ft16 = new Font("Verdana", Font.PLAIN, 16);

    int numfs = 20; // Numero maximo de funciones en pantalla.
    /**
     * Starts at -1 (no curve yet). graf increments it before storing, so it indexes the newest
     * entry in lafun, xmins and xmaxs, and numfun % numfs picks the point vector.
     */
    int numfun; // Contador de las funciones en pantalla.
    /**
     * Each Vector holds one curve as a flat sequence of Double values, x0, y0, x1, y1, ..., in
     * world units, so even indices are x and odd indices are y.
     */
    Vector[] fun;
    /**
     * Pixels per world unit. The scrollbars keep escalaX and escalaY equal so the unit circle
     * stays round.
     */
    double escalaX = 30;
    double escalaY = 30;
    int anchoApplet;
    int altoApplet;
    int altoDeZonaDeGraficacion;
    int anchoRegionGraf;

    int x0,y0;
    double paso;
    String Lafun,funi,funi1;
    /**
     * Absolute imaginary part of the last evaluation; LLenarVector rejects a sample when it is
     * nonzero.
     */
    double val, varx,imgValy;
    /**
     * Last mouse position while dragging, written by regionGraf; DibujarPuntos reads only cx.
     */
    int cx,cy;
    /**
     * Bounds of the interval most recently parsed by LeaIntervalo, in world units; LLenarVector
     * samples between them.
     */
    double xmin,xmax,aux;
    double xmin1,xmax1; // minimo y maximo de valores de la funcion previa.
    double xmin2,xmax2; // minimo y maximo de valores de la funcion presente.
    /**
     * In radians. run() adds 0.06 per step, and Graficar uses it for the ray, the tangent point
     * and the red lines.
     */
    double anng = 0.0; // angulo inicial.
    Thread runner;
    /**
     * inicioo is true while the animation runs: action() sets it and run() clears it once the
     * angle passes 2π.
     */
    boolean inicioo = false, ok = true; // ok es para leer el intervalo correcto.
    private Msg f;
    /**
     * Indexed by the point-vector slot m % numfs, so entries 0 to numfs-1 are the ones drawn.
     */
    Color[] color = new Color[numfs + 2];
    boolean DominioCorrecto = false;
    boolean mouseEntra = false ;
    boolean ErrorLecturaIntervalo, ErrorEnExpresion;
    private JEP miEvaluador; // contiene el evaluador de la funcion
    /**
     * Reused to read the complex result of the latest evaluation, because the evaluator is set up
     * with complex support.
     */
    Complex valC;

    Scrollbar hScroll, vScroll;
    /**
     * false means the endpoint is closed and Graficar draws it as a filled dot; true means open
     * and it is drawn as a hollow circle.
     */
    boolean[] izqEstado = new boolean[numfs]; // lado izquierdo abierto o cerrado en el intervalo
    boolean[] derEstado = new boolean[numfs]; // lado derecho abierto o cerrado en el intervalo
    double[] xmaxs = new double[numfs];   // maximos de valores de las funciones en los intervalos respectivos.
    double[] xmins = new double[numfs];  // minimos de valores de las funciones en los intervalos respectivos.
    String[] lafun = new String[numfs];  // las funciones graficadas.
    boolean ArrastraMouse = false; // detecta si se arrastra el mouse con el boton presionado.

    /**
     * Sets up every per-curve array, the colours, the evaluator and the layout before start()
     * launches the thread. The evaluator must exist before any graf or paint call.
     */
    public void init() {
        setBackground(new Color(219,219,219));
        panel.setBackground(new Color(0,128,128));
        numfs = 20; // Numero maximo de funciones en pantalla.
        fun = new Vector[numfs];
        // -1 makes the first successful graf store its curve at slot 0.
        numfun = -1;
        for (int n = 0; n < numfs; n++){
            fun[n] = new Vector(1);
            izqEstado[n] = true ;
            derEstado[n] = true ;
            xmaxs[n] = 0.0;     // maximo de valores para cada funcion.
            xmins[n] = 0.0;
            // Default text for every slot, so DibujarPuntos always has an expression to parse even
            // before a curve is drawn in that slot.
            lafun[n] = "x-sen(x)";
        }

        ErrorLecturaIntervalo = false;
        ErrorEnExpresion = false;
//      colores por defecto para las funciones en la grafica.
        color[0] = new Color(0,0,217);
        color[2] = new Color(0,0,0);
        color[1] = new Color(58,132,222);
        color[3] = new Color(0,0,255);
        color[4] = new Color(255,80,255);
        color[5] = new Color(20,79,32);
        color[6] = new Color(90,132,132);
        color[7] = new Color(119,119,0);
        color[8] = new Color(255,70,60);
        color[9] = new Color(70,70,255);
        color[10] = new Color(163,178,217);
        color[11] = new Color(70,40,0);
        color[12] = new Color(158,132,222);
        color[13] = new Color(0,10,255);
        color[14] = new Color(255,10,255);
        color[15] = new Color(10,79,32);
        color[16] = new Color(30,132,132);
        color[17] = new Color(119,119,0);
        color[18] = new Color(255,40,0);
        color[19] = new Color(70,170,255);

        // Escala en los ejes del plano en donde esta graficada la curva.
        // Debe cumplirse: escalaX = escalaY
        escalaX = 80;
        escalaY = 80;
        Lafun = "x-sen(x)";
        lafun[0] = Lafun ;
        lafun[1] = "x-sen(x)";
        funi = Lafun;
        funi1 = Lafun ;
        xmin = -2.0;
        xmax =  2.0;
        xmaxs[0] = xmax ;  // valores iniciales por defecto.
        xmaxs[1] = xmax ;
        xmins[0] = xmin ;
        xmins[1] = xmin ;

        aux  = 1;
        escalaX = 80.0;
        escalaY = 80.0;

        valC = new  Complex(0,0);
        // Creates the shared evaluator and parses the default expression, so Evaluar works from
        // the first paint.
        iniciaEvaluador( "x-sen(x)");

        anchoApplet  = this.getSize().width;
        altoApplet   = this.getSize().height ;
        // The plot gets 70% of the applet height, e.g. 70*400/100 = 280 pixels; the button panel
        // gets 30%.
        altoDeZonaDeGraficacion = Math.round(70 * altoApplet / 100 );

        //......  POSICIONA BARRAS horizontal y vertical con scrollbar  y region de graficacion  .......
        displayPanel.setLayout(new BorderLayout());
        displayPanel.add(lienzo,"Center");
        // The start value 80 matches vScroll's 200 - 120. With a visible amount of 1 and a maximum
        // of 200, values run from 1 to 199.
        hScroll=new Scrollbar(Scrollbar.HORIZONTAL, 80, 1,1,200);
        displayPanel.add(hScroll ,"South");
        vScroll=new Scrollbar(Scrollbar.VERTICAL  ,120, 1,1,200);
        displayPanel.add(vScroll,"East");
        // Both panels are 10 pixels narrower than the applet, leaving room for the insets returned
        // by getInsets.
        displayPanel.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
        panel.resize(anchoApplet - 10,Math.round(30*altoApplet/100));

        vScroll.setBackground(new Color(182,206,252));
        hScroll.setBackground(new Color(182,206,252));
        panel.tfFuncion.setBackground(Color.white);
        panel.tfFuncion.setFont(new Font("Dialog", Font.PLAIN, 14));
        panel.tfFuncion.setForeground(Color.black);
        panel.tfFuncion.setText(Lafun);
        panel.tfIntervalo.setBackground(Color.white);
        panel.tfIntervalo.setFont(new Font("Dialog",Font.PLAIN,18));
        panel.tfIntervalo.setForeground(Color.black);
        // After the spaces are stripped this reads as "[-2,2[", which LeaIntervalo treats as
        // closed on the left and open on the right.
        panel.tfIntervalo.setText(" [-2, 2[   ");
        panel.btnGraficar.setBackground(new Color(219,219,200));
        panel.btnBorrar.setBackground(new Color(219,219,200));
        panel.btnAyuda.setBackground(new Color(219,219,200));
        this.setLayout(new BorderLayout(1, 1));
        this.add("Center", displayPanel);
        this.add("South", panel);
    }

    public void start() {
        // Draws the initial axes and circle before the thread begins its periodic repaints.
        lienzo.repaint();
        if (runner == null){
        }
        // Each start() creates a fresh thread, and stop() clears the reference so the next start()
        // does not reuse it.
        runner = new Thread(this);
        runner.start();
    }

    public void stop() {
        if (runner != null) {}
        runner.stop();
        runner = null;
    }
    public void pause(int milisegundos) {
        // Sleeps for the given time; an interruption just ends the wait early, and the loop
        // carries on.
        try { Thread.sleep(milisegundos); }
        catch (InterruptedException e) { }
    }

    //  EL CRONOMETRO EN EL RUNNER controla el inicio, desarrollo y fin
    //  de la animacion.
    public void run() {
        // Loops until the thread is stopped. It repaints every 200 ms even when idle, so
        // mouse-drag readouts and scale changes keep being redrawn.
        while(true) {
            if(inicioo) {
                // 2π ≈ 6.283, so the run takes about 105 steps of 0.06 rad, roughly 21 seconds at
                // 200 ms per step.
                if(anng < 2 * Math.PI ) {
                    anng = anng + 0.06;
                    // Erasing before graphing keeps a single animated curve. On step 1, numfun is
                    // -1, slot 0 is cleared and then filled. On step 2, numfun is 0, so slot 0 is
                    // cleared and slot 1 is filled. After that, slot 1 is cleared and refilled
                    // each step.
                    borrarf();
                    // graf does not take the interval as an argument; LeaIntervalo reads it back
                    // from this field. Writing the text first therefore sets the domain [0, anng],
                    // closed at both ends.
                    panel.tfIntervalo.setText(" [0, "+ anng+ "]   ");
                    graf("1/cos(x)");
                }
                else{
                    // Ends the run: it resets the angle, draws the full 1/cos(x) curve once on [0,
                    // 6.32], removes the newest curve with borrarf, and re-enables the button that
                    // action() disabled.
                    inicioo = false;
                    anng = 0;
                    panel.tfIntervalo.setText(" [0, 6.32]   ");
                    graf("1/cos(x)");
                    borrarf();
                    panel.btnGraficar.enable();
                }
            }
            // Sets the frame rate of the animation and of the idle repaints.
            pause(200);
            lienzo.repaint();
        }
    }

    // BORDES INTERNOS DE LA VENTANA
    public Insets getInsets() {
        // Margins around the applet's content: 4 pixels top and left, 1 bottom, 2 right.
        return new Insets(4,4,1,2);
    }

    // ACCIONES DE LA BARRA DE DESLIZAMIENTO PARA AJUSTAR LA ESCALA.
    public boolean handleEvent(Event e) {
        if (e.target instanceof Scrollbar) {
            if (e.target == hScroll) {
                // The horizontal bar maps directly to pixels per unit (1 to 199). The vertical
                // scale is copied from it so both axes stay equal.
                escalaX = hScroll.getValue();
                escalaY = escalaX;
                lienzo.repaint();
                // Returns false so the event is not reported as consumed, after the repaint has
                // already been requested.
                return false;
            }
            else if (e.target == vScroll) {
                // Inverted so that moving the vertical bar up enlarges the plot; the initial value
                // 120 gives a scale of 80.
                escalaY = 200 - vScroll.getValue();
                escalaX= escalaY ;
                lienzo.repaint();
                return false;
            }
        }
        return super.handleEvent(e);
    }

    /**
     * Synchronized on the applet so that filling a vector never interleaves with Graficar reading
     * it during a paint. It parses the expression first, then the interval. A curve is stored only
     * when both succeed.
     */
    public synchronized void graf(String f) {
        Lafun = f ;                                  // f es la funcion y Lafun es global.
        AsignarFuncion(Lafun);
        // Not read by any code in this class; the interval outcome comes back through
        // ErrorLecturaIntervalo instead.
        ok = true;
        LeaIntervalo();                              // lee el intervalo y establece
                                                     // valores para ErrorLecturaIntervalo
        if (ErrorLecturaIntervalo == false &&  ErrorEnExpresion == false) {
            numfun++;
            lafun[numfun] = Lafun;  // respeta las funciones aunque se borren algunas
            xmaxs[numfun] = xmax ;  // conocer tales maximos y minimos de va-
            xmins[numfun] = xmin ;  // lores para cada funcion.
            // The per-curve metadata uses numfun directly, while the point vector uses numfun %
            // numfs.
            LLenarVector(numfun % numfs ); //  llena el vector de valores de la funcion.
            panel.info.setText("");
            panel.tfFuncion.setForeground(Color.black);
        }
        else
            if (ErrorEnExpresion  == true){
                panel.tfFuncion.setForeground(Color.red);
                panel.info.setText("Hay un error en la funci\u00f3n");
            }
        lienzo.repaint();
    }
    // Acciones sobre los botones.
    public boolean action(Event evt, Object arg) {
        // Opens a new help frame each time the button is pressed, filled with the text from
        // information().
        if (evt.target == panel.btnAyuda) {
            f = new Msg(this,"Ayuda, comandos y operadores...");
            f.setBackground(new Color(255,255,204));
            TextArea  ta = new TextArea(information());
            ta.setEditable(false);
            f.add(ta);
            f.resize(500, 500);
            f.show();
            return true ;
        }

        if ((evt.target == panel.btnGraficar) ||
             (evt.target == panel.tfIntervalo) ||
             (evt.target == panel.tfFuncion)         ) {
            // Pressing Enter in either text field also starts the animation. The button stays
            // disabled until run() finishes the sweep.
            inicioo = true;             // en true inicia la animacion.
            panel.btnGraficar.disable();
        }
        // Same rule as borrarf: with more than one curve, clear the newest and step numfun back;
        // otherwise just clear slot 0 and leave numfun unchanged.
        if (evt.target == panel.btnBorrar) {
            if (numfun > 0) {
                int k = numfun % numfs; // si sobrepasa numfs borra las primeras graficas.
                Borrar(k);
                numfun= numfun -1;
                lienzo.repaint();
            }
            else
                Borrar(0);
            lienzo.repaint();
        }
        return true;
    }
    /**
     * Removes the newest curve. When numfun is 0 or -1 it only clears slot 0, so numfun never
     * drops below its current value in that case.
     */
    public synchronized void borrarf() {
        if (numfun > 0) {
            int k = numfun % numfs; // si sobrepasa numfs borra las primeras graficas.
            Borrar(k);
            numfun = numfun -  1;
            lienzo.repaint();
       }
       else
          Borrar(0);
          // Runs whichever branch was taken, so the canvas is always refreshed after an erase.
          lienzo.repaint();
       }

    // Rota  mediante matriz de rotacion el punto  (x,y)
    // alrededor de (cx,cy), angulo  en radianes.
    public int [] rotar(int x,int y,double ang,int cx,int cy) {
        // Returns the rotated point as {x, y}. Because screen y grows downward, a positive angle
        // turns points counterclockwise as seen on screen.
        int [] resul = new int[2];
        x= x - cx;
        y= y - cy;
        double k = 1,x1, y1;
        // Rotates the point's offset from the centre. For example, offset (10, 0) at ang = π/2
        // becomes (0, -10), which is straight up on screen.
        x1= x*Math.cos(ang) + y*Math.sin(ang);
        y1= -1*x*Math.sin(ang) + y*Math.cos(ang);
        x1 = k*x1;
        resul[0] = ((int)x1) + cx;
        resul[1] = (int)y1  + cy;
        return resul;
    }

    // dibuja un rayo partiendo del punto (x0,y0).
    public void dibuRayo(Graphics g,int x0,int y0,int ctamx,int ctamy, double a) {
        double posx,posy;
        posx = Math.cos(a);
        posy = Math.sin(a);
        int X1,Y1;
        // The ray has length ctamx + 20 pixels, reaching 20 pixels beyond a circle of radius
        // ctamx. The y component is negated so that positive angles point upward.
        X1 = (int) (posx*(ctamx + 20)) + x0;
        Y1 =  (int) (-1*posy*(ctamy + 20)) + y0;
        g.drawLine(x0,y0,X1,Y1);  // dibuja el brazo y la flecha del rayo.
        // The two arrowhead barbs start 10 pixels back from the tip and 10 pixels to either side
        // of the unrotated horizontal ray. They are rotated by the same angle, then joined to the
        // tip.
        int [] p1 = rotar(x0 + (ctamx + 20) - 10,y0 - 10,a,x0, y0);
        int [] p2 = rotar(x0 + (ctamx + 20) - 10,y0 + 10,a,x0, y0);
        g.drawLine(p1[0],p1[1],X1,Y1);
        g.drawLine(p2[0],p2[1],X1,Y1);
    }
    //--------------------------------
    boolean LeaIntervalo() {
        // Parses text like "[a,b[" into xmin and xmax, plus open/closed flags for the slot the
        // next graf will use. It reports problems through ErrorLecturaIntervalo, the info label
        // and the field colour; its return value is always false, and graf ignores it.
        int Amin=1, Amax=0, CHmin = 0;
        String leerIntervalo = panel.tfIntervalo.getText();
        String intervalo = "";
        String parteIzq = "";
        String parteDer = "";
        String minimo = "";
        String maximo = "";
        int k = 1;
        ErrorLecturaIntervalo = false;
        // i es el indice de la funcion que se va a graficar
        int  i ;
        // Equals numfun + 1 in every case, which matches the index graf gives the curve after its
        // numfun++.
        if (numfun < 0)
            i = 0;
        else
            i = numfun + 1;

        // Removes all spaces, so " [0, 1.5]  " becomes "[0,1.5]".
        for(int p = 0; p < leerIntervalo.length(); p++){
            if(leerIntervalo.charAt(p) != ' ')
                intervalo = intervalo + leerIntervalo.charAt(p);
        }

// 		............. Averigua el caracter inicial del intervalo ................
        if (intervalo.charAt(0) == '[' || intervalo.charAt(0) == ']' ) {
            Amin = 1;
            if (intervalo.charAt(0) == '[')
                izqEstado[i] = false;
            else
                izqEstado[i] = true;
        }
        else
            Amin = 0;
 // --------------------------------------------------------------------------------------------------
        if ((intervalo.charAt(intervalo.length()-1) == ']' ||
            intervalo.charAt(intervalo.length()-1) == '[' ) && Amin != 0 ) {
            Amax = 1;
            if (intervalo.charAt(intervalo.length()-1) == ']')
                derEstado[i] = false;
            else
                derEstado[i] = true;
        }
        else
            Amax = 0;
//      -----------------  Averigua si existe la coma central ----------
        CHmin = intervalo.indexOf(",");
        // Both substrings assume one bracket character at each end. For "[-2,2[": CHmin = 3, so
        // minimo is "-2" (indices 1 to 2) and maximo is "2" (indices 4 to 4).
        maximo = intervalo.substring(CHmin + 1, intervalo.length() - 1);
        minimo = intervalo.substring(1, CHmin);

        if(CHmin == -1)
            Amax = 0;
        if((Amax != 0) && (!intervalo.equals(""))){
// 			------------------ lee m y M ---------------------------------------
            try {
                // Values are parsed as float and widened, so decimals carry float precision:
                // "0.06" becomes about 0.0599999986.
                xmax = Float.valueOf(maximo).floatValue();
                xmin = Float.valueOf(minimo).floatValue();
                ErrorLecturaIntervalo = false;
                panel.info.setText("");
                panel.tfIntervalo.setForeground(Color.black);
                // Equal bounds are accepted, and LLenarVector then produces no points for them.
                if (xmin > xmax ) {
                    ErrorLecturaIntervalo = true;
                    panel.tfIntervalo.setForeground(Color.red);
                    panel.info.setText("Corregir el intervalo");
                }
            }
            catch (NumberFormatException eee){
                ErrorLecturaIntervalo = true;
                panel.tfIntervalo.setForeground(Color.red);
                panel.info.setText("Error en intervalo");
            }
            // -------------------------------------------------------------------
        }
        else {
            panel.tfIntervalo.setForeground(Color.red);
            panel.info.setText("Error en el intervalo");
            ErrorLecturaIntervalo = true;
        }
        // Always false; callers read the outcome through the fields this method sets.
        return false ;
    }
    // ---------------  FIN DE LEA INTERVALO  --------------------------------------------------------

//      ---------------------  LLENA VECTOR  ------------------------
//      Completa el vector con los pares (x, f(x)) de la funcion y
//      omite los valores inexistentes.
    void LLenarVector(int k) {     // llena toda la grafica a traves del vector.
        // Samples the current expression over [xmin, xmax] into slot k at a density of one sample
        // per pixel at the current scale. Scrolling later rescales these stored points but does
        // not resample them.
        double X, Y,sw;
        sw =  1;
        // Example: with scale 80 on [-2, 2], Npuntos = 320. The loop runs j from 0 to 318, giving
        // x from -2 to 1.975 in steps of 0.0125, so the right end itself is not sampled.
        int Npuntos   = (int)Math.round(escalaX* Math.abs(xmax - xmin)) ;         // # de pares ordenados en cada vector.
        // Clears the slot first, so refilling it replaces the old curve.
        fun[k].removeAllElements();
        fun[k].trimToSize();
        for (int j = 0; j < Npuntos - 1; j++){
            // 1.0/escalaX makes the step a floating-point division even if escalaX held a whole
            // number.
            X = xmin + j*1.0/escalaX ;
            Y = Evaluar(X);                             // Y = f(x)
            Double U = new Double(X);
            // Read right after Evaluar so that it reflects this same x. For example, sqrt(x) at x
            // < 0 gives a complex result and is skipped.
            valC = miEvaluador.getComplexValue();
            imgValy = Math.abs(valC.im());
            // A point is stored as two consecutive Doubles, x then y, and only when y is finite
            // and has zero imaginary part. Gaps in the domain leave gaps in the pairs, which
            // Graficar bridges only when the points are close on screen.
            if(!((Double.isNaN(Y)) || (Double.isInfinite(Y)))&&(imgValy == 0)){
                // solo valores reales y finitos.
                // imgValy = 0 si no existe parte imaginaria.
                fun[k].addElement(U);
                Double V = new Double(Y);
                fun[k].addElement(V);
            }
        }
        // Trims the storage once the vector is full; the element count is unchanged.
        fun[k].trimToSize();
    }
//--------------------------------------

//  Borra la grafica k.
    synchronized void Borrar(int k) {
        // Empties the slot; a vector with no elements is skipped by Graficar.
        fun[k].removeAllElements();
        fun[k].trimToSize();
    }
//-------------------
    // Grafica las coordenadas a partir del origen (ctaux,ctauy); el vector
    // contiene las coordenadas.
    synchronized void Graficar(Graphics g, int ctaux, int ctauy, int alto, int ancho ) {
        // Draws in world-to-pixel terms: pixel x = ctaux + escalaX*x and pixel y = ctauy -
        // escalaY*y. The unit circle is centred at world (-2, 1), left of the y axis, and the
        // stored curves are drawn in the positive region.
        double valorx =  0;
        double  k1 = 0 ,k2=0.0;
        int  k = 1;
        g.setColor(new Color(187,187,187));
        // Light-grey axes through the origin (ctaux, ctauy), stopping 10 pixels from the edges,
        // and 20 pixels from the right edge.
        g.drawLine(ctaux, 10, ctaux, alto - 10);
        g.drawLine(10, ctauy, ancho - 20, ctauy);
        // The circle's horizontal diameter, at height one unit, extended 2 pixels past each side.
        g.drawLine((int)Math.round(ctaux - 3 * escalaX - 2),(int)Math.round(ctauy - escalaY),(int)Math.round(ctaux - escalaX + 2),(int)Math.round(ctauy - escalaY));
// Dibuja los ejes del circulo trigonometrico
        int tactux= (int)Math.round(ctaux - 2 * escalaX);
        // The circle's vertical diameter, at world x = -2, running from just below the x axis to 2
        // pixels above the circle's top.
        g.drawLine(tactux ,Math.round(ctauy + 2),tactux,(int)Math.round(ctauy - 2 * escalaY - 2));
        // drawOval takes the bounding box, so the top-left corner (ctaux - 3e, ctauy - 2e) and
        // size 2e give a circle of radius e centred at (ctaux - 2e, ctauy - e).
        g.drawOval((int)Math.round(ctaux - 3*escalaX),(int)Math.round(ctauy - 2*escalaY),(int)Math.round(2*escalaX),(int)Math.round(2*escalaY));
        // The rotating radius at angle anng, drawn as an arrow from the circle centre.
        dibuRayo(g,(int)Math.round(ctaux - 2*escalaX),(int)Math.round(ctauy - escalaY),(int)escalaX,(int)escalaY,anng);

        tactux = ctaux - (int)Math.round(escalaX);
        // A vertical segment on the tangent line at the circle's right edge (world x = -1). It
        // runs from the centre's height up to where the ray extended meets that line, e*tan(anng)
        // above the centre.
        g.drawLine(tactux , ctauy - (int)Math.round(escalaY + escalaY*Math.tan(anng)),tactux,(int)Math.round(ctauy - escalaX));

//      ------------ marcas de los ejes -------------------------------------------
        int X1 =0,X0 =0; int Y1 =0,Y0 = 0;
        // Ticks are drawn only when a unit spans more than 5 pixels. The number of ticks is the
        // count of whole units between the origin and the right margin, and only the positive side
        // is labelled.
        if (escalaX > 5) {
            X1 = 0; X0 = 0;int h1 = 0;int h2;
            h2= (ancho - 20 - ctaux);
            // The same count is mirrored to the left of the origin, so ticks there may extend past
            // the circle region.
            for(int hh=1;hh < ((ancho - 20 - ctaux)/escalaX );hh++) {
                h1 = (int)Math.round(ctaux + hh*escalaX);h2 = (int)Math.round(ctaux - hh*escalaX);
                g.drawLine(h1,ctauy - 2 ,h1, ctauy + 2);
                g.drawLine(h2,ctauy - 2 ,h2, ctauy + 2);
                g.setColor(Color.gray);
                g.setFont(ft7);
                g.drawString(""+ hh +"",h1- 2,ctauy + 9);
            }
        }

        if(escalaY > 5) {
            Y1 = 0; Y0=0;
            int h1 = 0;int h2 = 0;
            // The count of whole units between the origin and the top margin sets the number of
            // ticks, mirrored below. Labels go on the upper side only.
            for(int hh = 1; hh < ((ctauy - 10) / escalaY); hh++) {
                h1 = (int)Math.round(ctauy - hh*escalaY);h2 = (int)Math.round(ctauy + hh*escalaY);
                g.drawLine(ctaux - 2,h1,ctaux + 2,h1);
                g.drawLine(ctaux - 2,h2,ctaux + 2,h2);
                g.setColor(Color.gray );
                g.setFont(ft7);
                g.drawString(""+ hh +"",ctaux - 9,h1+3);
            }
        }
//      -------------------------------------------------
//      Relieve del borde
        g.setColor(new Color(128,128,128));
        // Dark top and left edges with light bottom and right edges give the plot a sunken look.
        g.drawLine(0,0,ancho,0);
        g.drawLine(0,0,0,alto);
        g.setColor(new Color(220,220,220));
        g.drawLine(0,alto,ancho,alto);
        g.drawLine(ancho,alto,ancho,0) ;
//      ---------------------------------------------
        g.setFont(ft12);
        g.setColor(new Color(0,100,0));
        // The title sits 10 pixels above the circle's top-left corner.
        g.drawString("C\u00edrculo Trigonom\u00e9trico",(int) Math.round(ctaux - 3 * escalaX + 10), (int) Math.round( ctauy - 2 * escalaY - 10));
//      lineas de la animacion.
        if (inicioo) {
            // escalaX/cos(anng) is the secant in pixels. For example, at anng = π/3 and scale 80,
            // the length is 160, so the red segment at x = anng reaches height 2. Its length is
            // negative in the second and third quadrants, so the line then points downward.
            int longitud = (int) Math.round(escalaX / Math.cos(anng));
            g.setColor(Color.red);
            // A vertical red line at world x = anng from the x axis up to sec(anng), the current
            // point of the curve.
            g.drawLine(ctaux +(int)  (escalaX*anng),ctauy,ctaux +(int)  (escalaX*anng),ctauy - longitud);
            // A red line from the circle centre to the point on the tangent line. Its length is
            // e/|cos(anng)|, the same secant value that the graph shows.
            g.drawLine(ctaux - (int)Math.round(escalaX),ctauy - (int)Math.round(escalaY + escalaY*Math.tan(anng)),ctaux - (int)Math.round(2*escalaX),ctauy - (int)Math.round(escalaY));
        }

// ----------------------------------------
//     DIBUJA LAS FUNCIONES
        int Npuntos = (int)Math.round(escalaX * Math.abs(xmax - xmin));
        // Every slot is scanned, so all non-empty curves are drawn in their slot's colour.
        for(int m = 0; m < numfs; m++) {
            if (fun[m].size() > 2) {
                g.setColor(color[m % numfs]);
                // The header's k++ plus the one inside the loop move k by 2, one pair at a time.
                // Each pass joins point (k, k+1) to point (k+2, k+3), and after the inner k++, k
                // equals 1 on the first segment.
                for (k = 0; k < fun[m].size() - 3; k++) {
                    Double argI = (Double)fun[m].elementAt(k);
                    Double argD = (Double)fun[m].elementAt(k + 1);
                    Double argI1 = (Double)fun[m].elementAt(k + 2);
                    Double argD1 = (Double)fun[m].elementAt(k + 3);
                    double X0a = argI;
                    double  X1b = argI1;
                    double  Y0a = argD;
                    double Y1b = argD1;
                    k++;
                    int auxx0 =(int)Math.round(escalaX * X0a);
                    int auxy0 =(int)Math.round(escalaY * Y0a);
                    int auxx1 =(int)Math.round(escalaX * X1b);
                    int auxy1 =(int)Math.round(escalaY * Y1b);
                    // Marks the left endpoint with a filled or hollow dot according to izqEstado.
                    if(k == 1) {  // primer punto del muestreo
                        if(izqEstado[m])
                        g.drawOval(ctaux + auxx0 - 2, ctauy - auxy0 - 2, 4, 4);
                        else // lo dibuja relleno
                        g.fillOval(ctaux + auxx0 - 2, ctauy - auxy0 - 2, 4, 4);
                    }
                    // After the inner increment, k reaches size - 3 exactly on the last segment,
                    // whose end point receives the right-endpoint marker.
                    if(k == fun[m].size() - 3){
                        if(derEstado[m])
                         g.drawOval(ctaux + auxx1 - 2, ctauy - auxy1 - 2, 4, 4);
                        else
                           g.fillOval(ctaux + auxx1 - 2, ctauy - auxy1 - 2, 4, 4);
                    }
                    // The screen distance between the two samples in pixels.
                    double dist = Math.sqrt((auxx0  - auxx1)*(auxx0 - auxx1) + (auxy1 - auxy0)*(auxy1 - auxy0));
                    // no une puntos muy distantes, para respetar los saltos
                    // de la grafica.
                    if(dist < altoApplet/4){
                        g.drawLine(ctaux + auxx0, ctauy - auxy0, ctaux + auxx1, ctauy - auxy1);
                    }
                }
            }
            else {// un solo punto.
                // A slot holding exactly one pair is drawn as a 2-pixel dot.
                if (fun[m].size() == 2)
                    g.fillOval((int)Math.round( ((Double)fun[m].elementAt(0)).doubleValue() * escalaX  + ctaux)- 1, ctauy - (int)Math.round( ((Double)fun[m].elementAt(1)).doubleValue() * escalaY ) - 1, 2, 2);
            }
        }
    }
// --------------------------------------------------------------------------------------------
    // Redondea a dos decimales.
    //--------------------------------------------------------------------------------------------
    double cortar(double variable) {
        // Example: 1.2345 becomes 123.45, rounds to 123, and yields 1.23; -1.235 becomes -123.5,
        // and Math.round rounds that up to -123, giving -1.23.
        return 1.0*Math.round(100.0*variable)/100.0;
    }
// -----------------------------------
    synchronized void DibujarPuntos(Graphics g,int tactux,int tactuy) {
        // Shows dragging readouts for the newest curve and the one before it, or for slot 0 twice
        // when numfun is 0 or below. It re-parses each expression into the shared evaluator, so
        // after a drag the evaluator holds one of these expressions rather than the last one
        // graphed.
        if (numfun > 0) {   // para obtener los valores minimos y maximos  de x en los intervalos.
            xmin1 = xmins[numfun - 1];
            xmax1 = xmaxs[numfun - 1];
            xmin2 = xmins[numfun];
            xmax2 = xmaxs[numfun];
            funi  = lafun[numfun - 1];
            funi1 = lafun[numfun];
        }
        else  {// existe solo una funcion.
            xmin1 = xmins[0];
            xmax1 = xmaxs[0];
            xmin2 = xmins[0];
            xmax2 = xmaxs[0];
            funi  = lafun[0] ;
            funi1 = lafun[0] ;
        }
//      Evalua la funcion cuando se arrastra el raton.
        if(ArrastraMouse) {
            int dist;
            double xr,yr;
            double X  =  0.0;
            dist = cx - tactux ;
            // Converts the mouse column to a world x. For example, 120 pixels right of the origin
            // at scale 80 gives xr = 1.5.
            xr = 1.0 * dist / escalaX ;
//          Explora el intervalo de dominio anterior.
            if ((xr > xmin1) && (xr < xmax1)) {
                // The bounds are strict, so the endpoints of an interval and any point outside it
                // get no readout.
                AsignarFuncion(funi);
                yr = Evaluar(xr);
                g.setFont(ft10);
                // The value is recomputed, not looked up in the stored vector, so it is exact for
                // any pixel.
                int auxy = (int)Math.round(escalaY * yr);
                g.fillOval(tactux + dist - 2,tactuy - auxy - 2,4,4);
                g.setColor(new Color(192,192,192));
                g.drawLine(tactux + dist, tactuy - 0, tactux + dist, tactuy - auxy);
                g.drawLine(tactux + dist, tactuy - auxy, tactux + 0, tactuy - auxy);
                g.setColor(Color.black);
                // The x label goes below the axis for y ≥ 0 and above it for y < 0. The y label
                // goes left of the y axis for x ≥ 0 and right of it for x < 0, so neither label
                // covers the guide lines.
                int correccion1 = 10, corrX = -28;
                if(yr < 0)
                    correccion1 = -5;
                if ( xr < 0)
                    corrX = 5;
                g.drawString("" + cortar(xr), tactux + dist - 12, tactuy + correccion1);
                g.drawString("" + cortar(yr), tactux + corrX    , tactuy - auxy + 4);
            }
//          Explora el intervalo del dominio actual.
            if ((xr > xmin2) && (xr < xmax2)) {
                // Same readout for the newest curve, drawn after the previous one so it appears on
                // top where the two overlap.
                AsignarFuncion(funi1);
                yr = Evaluar(xr) ;
                g.setFont(ft10);
                int auxy = (int)Math.round(escalaY * yr);
                g.fillOval(tactux + dist - 2,tactuy - auxy - 2, 4, 4);
                g.setColor(new Color(192,192,192));
                g.drawLine(tactux + dist, tactuy - 0, tactux + dist, tactuy - auxy);
                g.drawLine(tactux + dist, tactuy - auxy, tactux + 0, tactuy - auxy);
                g.setColor(Color.black);
                int correccion1 = 10, corrX = -28;
                if(yr < 0)
                    correccion1 = -5;
                if ( xr < 0)
                    corrX= 5;
                g.drawString("" + cortar(xr), tactux + dist - 12, tactuy + correccion1);
                g.drawString("" + cortar(yr), tactux + corrX, tactuy - auxy + 4);
            }
        }
    }

    /**
     * The drawing surface. It forwards mouse drags to the applet's cx, cy and ArrastraMouse
     * fields, and paints by delegating to Graficar and DibujarPuntos.
     */
    static class regionGraf extends Canvas {
        private Image buffer ;
        private Graphics gbuffer;
        private final GrafSec grafSec;

        regionGraf(GrafSec grafSec) {
            this.grafSec = grafSec;
        }

        /**
         * Skips the default background clear before paint, so that drawing the complete offscreen
         * image does not flicker.
         */
        public void update(Graphics g) {
            paint(g);
        }

        /**
         * Stores the position on the applet and repaints, so DibujarPuntos draws the readout at
         * the cursor.
         */
        public boolean mouseDrag(Event mouse, int x, int y) {  // maneja el arrastre del mouse sobre la grafica
            grafSec.ArrastraMouse = true;
            grafSec.cx = x;
            grafSec.cy = y;
            repaint();
            return true;
        }

        /**
         * Clears the drag flag, so the next paint shows no coordinates.
         */
        public boolean mouseUp(Event mouse, int x, int y) {
            grafSec.ArrastraMouse = false;
            grafSec.cx = 0;
            grafSec.cy = 0;
            repaint();
            return true;
        }

        /**
         * Renders into a fresh offscreen image sized to the whole applet, then copies it to the
         * screen in one step.
         */
        public void paint(Graphics g) {
            int anchoApplet = grafSec.anchoApplet;
            int altoApplet = grafSec.altoApplet;
            // A new image is created on every paint. The graphics context is disposed after the
            // copy; the image is replaced on the next paint.
            buffer = createImage(anchoApplet, altoApplet);
            gbuffer = buffer.getGraphics();
            // The origin sits 140 pixels left of the centre, which leaves the positive x range
            // free for the secant curve. The circle occupies world x from -3 to -1.
            int ctaux = grafSec.anchoApplet / 2 - 140; // por defecto el 0 del eje X.
            int ctauy = grafSec.altoApplet / 2;  // por defecto el 0 del eje Y
            setBackground(Color.white);
            // Both calls lock the applet, so a graf or borrarf from the animation thread cannot
            // change the vectors between them.
            grafSec.Graficar(gbuffer,ctaux,ctauy,altoApplet,anchoApplet);// se dibuja sobre el buffer para eliminar parpadeos.
            grafSec.DibujarPuntos(gbuffer,ctaux,ctauy) ;
            g.drawImage(buffer, 0, 0, null);
            gbuffer.dispose();
            grafSec.showStatus("Gr\u00e1fica de la Secante");
        }

    } // fin de la clase regionGraf

//      ---------------------  INICIALIZA EVALUADOR  ------------------------

    public void iniciaEvaluador(String f) {
        // Builds a new evaluator with the standard functions and constants, adds Spanish names as
        // aliases and declares the variable x. It then parses f, setting ErrorEnExpresion.
        miEvaluador  = new JEP();

        miEvaluador.addStandardFunctions();
        miEvaluador.addStandardConstants();

        // With complex support, results such as sqrt(-1) come back as complex values. LLenarVector
        // uses them to drop those points instead of plotting them.
        miEvaluador.addComplex();
        miEvaluador.addFunction("RAIZ", new SquareRoot());
        miEvaluador.addFunction("sen", new Sine());
        miEvaluador.addFunction("asen", new ArcSine());
        miEvaluador.addFunction("senh", new SineH());
        miEvaluador.addFunction("asenh", new ArcSineH());
        miEvaluador.addFunction("angulo", new Angle());
        // x must be declared before parsing, or expressions that use it would fail to parse.
        miEvaluador.addVariable("x",0);
        AsignarFuncion(f);
    }

//      ---------------------  ASIGNAR FUNCION  ------------------------

    public void AsignarFuncion(String f) {
        // Replaces the expression held by the shared evaluator. Every later Evaluar uses it until
        // the next call, so graf, LLenarVector and DibujarPuntos rely on calling this first.
        miEvaluador.parseExpression(f);
        ErrorEnExpresion = miEvaluador.hasError();
    }

//      ---------------------  EVALUAR  ------------------------
    public double Evaluar(double valor) {
        double valor2 = 0;

        // Sets x for the most recently parsed expression, and getValue then computes f(x) with it.
        miEvaluador.addVariable("x",valor);

        // y obtenemos el resultado llamando a JEP
        // getValue()
        valor2 = miEvaluador.getValue();

        return valor2;
    }

       //   ---------------------------------------------------------------------
    //  DISENO
    //  La secuencia de componentes dentro del Panel es por filas.  Un elemento a la vez.
    //  Un panel dentro otro se comporta como un elemento grande.
    static class panelbotones extends Panel {

        /**
         * The panel's input fields, status label and buttons, which the applet styles in init()
         * and reads in action(), graf and LeaIntervalo.
         */
        TextField  tfIntervalo;
        TextField  tfFuncion;
        Label info;
        Button btnGraficar,btnBorrar,btnAyuda;
        GridBagLayout gridbag;
        GridBagConstraints restr;

// procedimiento de las  restricciones para los elementos del diseno.
        void deRestr(GridBagConstraints restr, int gridx, int gridy, int gridwidth, int gridheight, int weightx, int weighty) {
            // Fills the shared constraints object. setConstraints copies it, so reusing restr for
            // the next component does not affect ones already placed.
            restr.gridx      = gridx;
            restr.gridy      = gridy;
            restr.gridwidth  = gridwidth;
            restr.gridheight = gridheight;
            restr.weightx    = weightx;
            restr.weighty    = weighty;
        }
        private final GrafSec grafSec;

        panelbotones(GrafSec grafSec) {
            this.grafSec = grafSec;
            tfIntervalo = new TextField("", 5);
            tfFuncion    = new TextField("", 20);

            // All components share one GridBagLayout and one reusable constraints object.
            gridbag = new GridBagLayout();
            restr = new GridBagConstraints();
            this.setLayout(gridbag);

            deRestr(restr,0,0,1,1,0,0);
            restr.fill      = GridBagConstraints.HORIZONTAL;
            restr.anchor    = GridBagConstraints.EAST;
            Label lbl = new Label("Relaci\u00f3n entre el C\u00edrculo Trigonom\u00e9trico y la Gr\u00e1fica de la Secante", Label.CENTER);
            // Grid cell (0,0), stretched horizontally.
            gridbag.setConstraints(lbl,restr);
            lbl.setForeground(new Color(176,255,255));
            add(lbl);

            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints(tfIntervalo, restr);
            // -----------------------------------------------------------------
            deRestr(restr,0,1,1,1,0,0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.WEST;
            btnGraficar = new Button("Iniciar interactividad");
            gridbag.setConstraints(btnGraficar,restr);
            add(btnGraficar);
// --------------------------------------------   fin botones

            btnBorrar = new Button("Borrar");
            btnAyuda = new Button("Ayuda");


        deRestr(restr,0,2,1,1,0,0);
        restr.fill      = GridBagConstraints.NONE;
        restr.anchor    = GridBagConstraints.EAST;
        Label lbl2 = new Label("Arrastre el rat\u00f3n sobre la gr\u00e1fica para ver las coordenadas", Label.CENTER);
        gridbag.setConstraints(lbl2,restr);
        lbl2.setForeground(Color.white);
        add(lbl2);
            // -----------------------------------------------------------------
        deRestr(restr,4,0,5,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
        restr.anchor = GridBagConstraints.EAST ;
        info = new Label("", Label.CENTER);
        gridbag.setConstraints(info,restr);
        info.setForeground(Color.green);
        add(info);
    // -----------------------------------------------------------------------
        deRestr(restr,0,2,1,1,0,0);
        restr.fill = GridBagConstraints.NONE;
        restr.anchor = GridBagConstraints.EAST;
        // separador
        Label lbl3 = new Label("                                      ", Label.CENTER);
        gridbag.setConstraints(lbl3,restr);
        add(lbl3);
        }
    }   // Fin de la clase panel de orden de botones y textfields


// Devuelve informacion sobre el applet.
    public String getAppletInfo() {
       return "contacto@correo.example";
    }

    /**
     * The help window, closed with the window's own close control.
     */
    static class Msg extends Frame {
        private final GrafSec grafSec;

        public Msg(GrafSec grafSec,String title) {
            super(title);
            this.grafSec = grafSec;
        }

        public boolean handleEvent(Event evt) {
            // Closes this help frame.
            if (evt.id == Event.WINDOW_DESTROY) {
                // Hides the frame and then releases its native resources; each help request builds
                // a new frame anyway.
                hide();
                dispose();
                return true;
            }
            return super.handleEvent(evt);
        }
    } // fin de la clase Msg.

    /**
     * Builds the tab-aligned help text: arithmetic operators and functions (including the Spanish
     * aliases registered in iniciaEvaluador), comparison and logical operators that return 1 or 0,
     * constants and usage notes.
     */
    String information() {
        return   "\n"+
                "\t\t\t\t\tC O M A N D O S\n\n"+
                "\tComando\t\tFunci\u00f3n\t\t\t\tEjemplo\n\n" +
                "\t+\t\t\tsuma\t\t\t\t\tx+2\n" +
                "\t-\t\t\tresta\t\t\t\t\tx-5\n" +
                "\t*\t\t\tmultiplicaci\u00f3n\t\t\t\t3*x\n" +
                "\t/\t\t\tdivisi\u00f3n\t\t\t\t-1/x\n" +
                "\t( )          agrupaci\u00f3n\t\t\t\t(x+2)/(3*x)\n" +
                "\t^\t\t\tpotenciaci\u00f3n\t\t\t\t(-3*x)^2\n" +
                "\t%\t\t\tresto de la divisi\u00f3n\t\t\tx%5\n" +
                "\tsqrt()\t      ra\u00edz cuadrada \tsqrt(x)\n"+
                "\tRAIZ()        ra\u00edz cuadrada\t    RAIZ(x)\n" +
                "\tmod()\t\t\tresto de la divisi\u00f3n\t\t\tmod(x,5)\n"+
                "\tsen()\t\t\tseno\t\t\t\t\tsen(x^2)\n"+
                "\tcos()\t\t\tcoseno\t\t\t\tcos(-3*x)\n" +
                "\ttan()\t\t\ttangente\t\t\t\ttan(x)\n"+
                "\tatan()\t\t\tarcotangente\t\t\t\tatan(x-3)\n" +
                "\tasen()\t\t\tarcoseno\t\t\t\tasin((x+5)/(3^x))\n" +
                "\tacos()\t\t\tarcocoseno\t\t\t\t2-acos(-x+3)\n"+
                "\tsinh()\t\t\tseno hiperb\u00f3lico\t\t\tsinh(x)\n" +
                "\tcosh()\t\t\tcoseno hiperb\u00f3lico\t\t\t-3*cosh(1/x)\n"+
                "\ttanh()\t\t\ttangente hiperb\u00f3lica\t\t\ttanh(x)/2\n"+
                "\tasinh()\t\t\tarcoseno hiperb\u00f3lico\t\t\t2*asinh(x)/3\n"+
                "\tacosh()\t\tarcocoseno hiperb\u00f3lico\t\t(2+acosh(x))/(1-x)\n" +
                "\tatanh()\t\t\tarcotangente hiperb\u00f3lica\t\tatanh(x)*(3-x^(1/x))\n" +
                "\tln()\t\t\tlogaritmo natural\t\t\tln(x)+1\n" +
                "\tlog()\t\t\tlogaritmo base 10\t\t\t-2*log(x)-1\n"+
                "\tln(x)/ln(a)\t\t\tlogaritmo base a\t\t\t-2*ln(x)/ln(a)-1\n" +
                "\tabs()\t\t\tvalor absoluto\t\t\t\tabs(x-2)\n" +
                "\trand()\t\t\tvalor aleatorio\t\t\t\trand()\n"+
                "\tre()\t\t\tparte real de un Complejo\t\tre(2+9*i)\n" +
                "\tim()\t\t\tparte imaginaria de un Complejo\tim(-8+7*i)\n"+
                "\tangle()\t\t\t\u00e1ngulo en pos. est\u00e1ndar\t\tangle(x,2)\n\n\n\n" +
                "\t\tO P E R A D O R E S   DE   R E L A C I \u00d3 N   D E   O R D E N\n"+
                "\tLos siguientes operadores retornan 1 (verdadero) \u00f3 0 (falso)\n\n"+
                "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n"+
                "\t==\t\t\tigual que\t\t\t\t2*(30+5)==2*30+10\n"+
                "\t!=\t\t\tdiferente que\t\t\t\t(x+2)^2!=x^2+2^2\n" +
                "\t>\t\t\tmayor que\t\t\t\tx>2\n"+
                "\t<\t\t\tmenor que\t\t\t\tx+1<2\n"+
                "\t<=\t\t\tmenor igual que\t\t\t2<=8\n"+
                "\t>=\t\t\tmayor igual que\t\t\tx>=2\n\n\n" +
                "\t\t\t\tO P E R A D O R E S   L \u00d3 G I C O S\n\n" +
                "\tLos siguientes operadores retornan 1 (verdadero) \u00f3 0 (falso)\n" +
                "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n" +
                "\t!\t\t\tno\t\t\t\t\t!(2==2)\n"+
                "\t&&\t\t\ty\t\t\t\t\t(-2==-2)&&(4!=2)\n"+
                "\t||\t\t\to\t\t\t\t\t!(x==x)||(2!=4)\n\n" +
                "\t\t\t\t\tC O N S T A N T E S\n\n"+
                "\tComando\t\tValor\t\t\t\t\tEjemplo, digitar\n\n"+
                "\tpi\t\t\t3,141592653589793\t\t\tpi+cos(x)\n"+
                "\te\t\t\t2,718281828459045\t\t\te+1\n\n\n"+
                "\t\t\t\t\tLimitaciones\n\n" +
                " * Este es un graficador para fines did\u00e1cticos.\n"+
                "   Grafica bien funciones generales que no presenten grandes oscilaciones.\n\n"+
                "\t* Arrastrando el rat\u00f3n en  la zona de graficaci\u00f3n, se presentan\n"+
                "\t  las coordenadas.\n\n"+
                "\t* Este graficador usa el evaluador de expresiones matem\u00e1ticas JEP,\n" +
                "\t  por Nathan Funk, sitio web: http://jep.sourceforge.net\n\n" +
                "\t* Dise\u00f1o e implementaci\u00f3n...\n" +
                "   Prof. Autor Ejemplo \n" +
                "    autor@correo.example  \n" +
                "   Centro de Estudios Ejemplo\n"+
                "   Escuela de Matem\u00e1tica\n";
    }

}
