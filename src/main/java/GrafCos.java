/*
 * This applet animates how the cosine graph follows a point moving around the trigonometric
 * circle. When the start button is pressed or Enter is typed in a field, `inicioo` is set. The
 * thread in `run` then advances `anng` by 0.06 rad every 200 ms, rewrites the interval field to
 * [0, anng], and calls `borrarf` then `graf("cos(x)")` to replace the newest stored curve. Curves
 * are sampled through a JEP evaluator into a ring of Vectors of alternating x,y Doubles. The
 * canvas repaints by calling `Graficar` and then `DibujarPuntos` into an off-screen image.
 * Scrollbars set a shared pixels-per-unit scale, and mouse drags show coordinates on the two
 * newest curves.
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

public class GrafCos extends Applet implements Runnable {

    /**
     * Both components get a reference back to this applet and read and write its fields directly,
     * for example the scale, the curves and the mouse state.
     */
    panelbotones panel = new panelbotones(this);
    regionGraf lienzo = new regionGraf(this);

    Panel displayPanel = new Panel();

    Font ft7, ft12, ft10, ft16;

    /**
     * Number of curve slots. The per-slot arrays below are sized from this value when the object
     * is built, so the assignment in init cannot enlarge them.
     */
    int numfs = 20;
    /**
     * Index of the newest stored curve, or -1 when none is stored yet. A curve's Vector slot is
     * `numfun % numfs`.
     */
    int numfun;
    /**
     * Each Vector holds one sampled curve as x0, y0, x1, y1, ... Double values, already cleared of
     * NaN, infinite and complex points.
     */
    Vector fun[];

    /**
     * Pixels per unit on each axis. Both scrollbar handlers set the two values equal.
     */
    double escalaX =30, escalaY=30;
    int anchoApplet, altoApplet, altoDeZonaDeGraficacion,anchoRegionGraf;
    int x0, y0;
    double paso;
    String Lafun;
    String funi, funi1;
    double val, varx, imgValy;
    int cx, cy;
    double xmin, xmax, aux, xmin1, xmax1, xmin2, xmax2;
    /**
     * Current animation angle in radians. `run` advances it, and `Graficar` reads it to place the
     * ray and the red guide lines.
     */
    double anng=0;
    Thread runner;
    /**
     * True while the sweep runs. `action` sets it and `run` clears it when `anng` reaches 2π.
     */
    boolean inicioo = false;

    private Msg f;

    /**
     * `Graficar` picks `color[k % numfs]`, so only indices 0..numfs-1 are read.
     */
    Color color[] = new Color[numfs+2];
    boolean DominioCorrecto = false;
    boolean ok = true;
    boolean mouseEntra = false;
    boolean ErrorLecturaIntervalo, ErrorEnExpresion;

    private JEP miEvaluador;
    Complex valC;



    Scrollbar hScroll, vScroll;

    /**
     * Endpoint marker style per slot: true draws a hollow circle and false a filled one.
     * `LeaIntervalo` sets them from the interval's brackets.
     */
    boolean izqEstado[] = new boolean[numfs];
    boolean derEstado[] = new boolean[numfs];
    /**
     * Interval and expression of each stored curve, recorded by `graf` and read back by
     * `DibujarPuntos` when the mouse is dragged.
     */
    double xmaxs[] = new double[numfs], xmins[] = new double[numfs];
    String lafun[] = new String[numfs];
    /**
     * True between a drag on the canvas and the next mouse release. While set, `DibujarPuntos`
     * shows coordinates at `cx`.
     */
    boolean ArrastraMouse = false;

    /**
     * Sets up fonts, colours, per-slot defaults, the evaluator and the layout. The evaluator must
     * exist before any `graf` or `Evaluar` call.
     */
    public void init() {

        setBackground(new Color(219, 219, 219));
	panel.setBackground(new Color(0,128,128));
        ft7 = new Font("Verdana", Font.PLAIN, 7);
        ft12 = new Font("Verdana", Font.PLAIN, 12);
        ft10 = new Font("Verdana", Font.PLAIN, 10);
        ft16 = new Font("Verdana", Font.PLAIN, 16);

        numfs = 20;
        fun = new Vector[numfs];
        // -1 means no curve yet, so the first successful `graf` stores into slot 0.
        numfun = -1;

        // Every slot starts empty, with hollow endpoint markers, a zero interval and the default
        // expression.
        for (int k = 0; k < numfs; k++) {
            fun[k] = new Vector(1);
            izqEstado[k] = true;
            derEstado[k] = true;
            xmaxs[k] = 0;
            xmins[k] = 0;
            lafun[k] = "x-sen(x)";
        }

        ErrorLecturaIntervalo = false;
        ErrorEnExpresion = false;

	color[0]=new Color(0,0,217);// azul oscuro
        color[2] = new Color(0, 0, 0);
        color[1]=new Color(58,132,222);//azul medio
        color[3] = new Color(0, 0, 255);//azul intenso
	color[4]=new Color(255,80,255);
	color[5]=new Color(20,79,32);//verde intenso
	color[6]=new Color(90,132,132);//azul oscuro claro
	color[7]=new Color(119,119,0);//oro claro
	color[8]=new Color(255,70,60);//rojo claro
	color[9]=new Color(70,70,255);//azul rey claro
	color[10]=new Color(163,178,217);
	color[11]=new Color(70,40,0);//dorado oscuro
	color[12]=new Color(158,132,222);//azul medio medio
	color[13]=new Color(0,10,255);//azul intenso 1
	color[14]=new Color(255,10,255);
	color[15]=new Color(10,79,32);//verde intenso 1
	color[16]=new Color(30,132,132);//azul oscuro claro
	color[17]=new Color(119,119,0);//oro claro
	color[18]=new Color(255,40,0);//rojo claro
	color[19]=new Color(70,170,255);//azul rey claro
      	// 80 pixels per unit. The scrollbars below start at positions that reproduce this value.
      	escalaX = 80; escalaY = 80;

        Lafun = "x-sen(x)";
        lafun[0] = "x-sen(x)"; lafun[1] = "x-sen(x)";
        funi = Lafun;    funi1 = Lafun;
        xmin = -2;  xmax = 2;
        xmaxs[0] = xmax;
        xmaxs[1] = xmax;
        xmins[0] = xmin;
        xmins[1] = xmin;
        aux = 1;
        escalaX = 80;
        escalaY = 80;
        valC = new Complex(0, 0);

        // Parses the default expression so `ErrorEnExpresion` reflects it before any drawing.
        iniciaEvaluador(Lafun);

        anchoApplet = getSize().width;
        altoApplet = getSize().height;
        // The drawing zone takes 70% of the applet height, for example 280 of 400 pixels. The
        // button panel gets the other 30%.
        altoDeZonaDeGraficacion = Math.round(70 * altoApplet / 100);


        displayPanel.setLayout(new BorderLayout());
        displayPanel.add(lienzo, "Center");

        // The initial value 80 equals `escalaX`, so the first horizontal scroll event changes the
        // scale from where init left it.
        hScroll = new Scrollbar(Scrollbar.HORIZONTAL, 80, 1, 1, 200);
        displayPanel.add(hScroll, "South");
        // The vertical bar is read inverted as 200 - value, so its start value of 120 also gives a
        // scale of 80.
        vScroll = new Scrollbar(Scrollbar.VERTICAL, 120, 1, 1, 200);
        displayPanel.add(vScroll, "East");

        displayPanel.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
        panel.resize(anchoApplet - 10, Math.round(30 * altoApplet / 100));

	vScroll.setBackground(new Color(182,206,252));
	hScroll.setBackground(new Color(182,206,252));
        panel.tfFuncion.setBackground(Color.white);
        panel.tfFuncion.setFont(new Font("Dialog", Font.PLAIN, 14));
        panel.tfFuncion.setForeground(Color.black);
        panel.tfFuncion.setText(Lafun);

        panel.tfIntervalo.setBackground(Color.white);
        panel.tfIntervalo.setFont(new Font("Dialog", Font.PLAIN, 18));
        panel.tfIntervalo.setForeground(Color.black);
        panel.tfIntervalo.setText(" [-2, 2[   ");

	panel.btnGraficar.setBackground(new Color(219,219,200));
	panel.btnBorrar.setBackground(new Color(219,219,200));
	panel.btnAyuda.setBackground(new Color(219,219,200));

        setLayout(new BorderLayout(1, 1));
        add("Center", displayPanel);
        add("South", panel);
    }

    /**
     * Repaints the canvas and starts a new animation thread each time the applet is started.
     */
    public void start() {
        lienzo.repaint();
        if (runner == null) {

        }
        runner = new Thread(this);
        runner.start();
    }

    /**
     * Halts the animation thread and drops its reference so `start` can create a fresh one.
     */
    public void stop() {
        if (runner != null) {

        }
        runner.stop();
        runner = null;
    }

    /**
     * Sleeps for the given number of milliseconds. An interruption just ends the sleep early.
     */
    public void pause(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ie) {
        }
    }

    /**
     * Animation loop, ticking every 200 ms. From numfun = -1, the first tick clears slot 0 and
     * stores cos on [0, 0.06] there. After that each tick clears and refills slot 1, so the newest
     * curve is redrawn while slot 0 keeps that first short arc.
     */
    public void run() {
        while (true) {
            if (inicioo == true) {
                // 2π is about 6.283, so at 0.06 per tick the sweep takes 105 ticks, roughly 21
                // seconds.
                if (anng < 2 * Math.PI) {
                    anng += .06;
                    borrarf();
                    // `graf` reads its interval from this field, so the text must be set before
                    // the call. "[0, a]" gives filled markers at both ends.
                    panel.tfIntervalo.setText(" [0, " + anng + "]   ");
                    graf("cos(x)");

                }
                else {
                    inicioo = false;
                    anng = 0;
                    panel.tfIntervalo.setText(" [0, 6.32]   ");
                    // The curve stored here is removed by `borrarf` on the next line, so the
                    // display keeps the curve from the final tick.
                    graf("cos(x)");
                    borrarf();
                    // Re-enables the button that `action` disabled when the sweep began.
                    panel.btnGraficar.enable();
                }
            }
            pause(200);
            // Repaints on every tick, even when idle, so scale changes and drag coordinates stay
            // current.
            lienzo.repaint();
        }
    }

    public Insets getInsets() {
        return new Insets(4, 4, 1, 2);
    }


    /**
     * Both scrollbars drive a single shared scale. For example, horizontal value 50 sets both
     * scales to 50, and vertical value 150 sets both to 200 - 150 = 50. It returns false,
     * reporting the event as not consumed.
     */
    public boolean handleEvent(Event evt) {
        if (evt.target instanceof Scrollbar) {
            if (evt.target == hScroll) {
                escalaX = hScroll.getValue();
                escalaY = escalaX;
                lienzo.repaint(); return false;
            }
            else if (evt.target == vScroll) {
                escalaY = 200 - vScroll.getValue();
                escalaX = escalaY;
                lienzo.repaint(); return false;
            }
            else {
                return super.handleEvent(evt);
            }
        } else {
            return super.handleEvent(evt);
        }
    }

    /**
     * Parses the expression, reads the interval, and on success advances `numfun` and samples the
     * curve into its ring slot. On failure nothing is stored and `numfun` stays unchanged.
     */
    public synchronized void graf(String ss) {

        Lafun = ss;
        // Parsing sets `ErrorEnExpresion`, which gates storing below.
        AsignarFuncion(Lafun);
        ok = true;

        // Must run before `numfun` is incremented: it writes the endpoint flags for index `numfun
        // + 1`, which is the slot filled just below.
        LeaIntervalo();

        if ((ErrorLecturaIntervalo == false) && (ErrorEnExpresion == false)) {
            numfun += 1;

            lafun[numfun] = Lafun;
            xmaxs[numfun] = xmax;
            xmins[numfun] = xmin;

            // Sampling uses the `xmin`/`xmax` that `LeaIntervalo` just parsed and the expression
            // parsed above.
            LLenarVector(numfun % numfs);
            panel.info.setText("");
            panel.tfFuncion.setForeground(Color.black);

        }
        else {
            // Interval errors were already reported by `LeaIntervalo`, so only the expression
            // error is shown here.
            if (ErrorEnExpresion == true) {
                panel.tfFuncion.setForeground(Color.red);
                panel.info.setText("Hay un error en la función");
            }
        }
        lienzo.repaint();
    }

    /**
     * The help button opens a `Msg` window with the command list. The start button, or Enter in
     * either text field, starts the sweep and disables the button until `run` ends it. Borrar
     * removes the newest curve. It always returns true.
     */
    public boolean action(Event evt, Object arg) {
        if (evt.target == panel.btnAyuda) {
            f = new Msg(this, "Ayuda, comandos y operadores...");
            f.setBackground(new Color(255, 255, 204));
            TextArea temp = new TextArea(information());
            temp.setEditable(false);
            f.add(temp);
            f.resize(500, 500);
            f.show();
            return true;
        }
        else {
            if ((evt.target == panel.btnGraficar)
                    || (evt.target == panel.tfIntervalo)
                    || (evt.target == panel.tfFuncion)) {
                inicioo = true;
                panel.btnGraficar.disable();
            }
            if (evt.target == panel.btnBorrar) {
                // With more than one curve, the newest slot is cleared and the counter steps back.
                // At 0 or -1, slot 0 is cleared and the counter stays put.
                if (numfun > 0) {
                    Borrar(numfun % numfs);
                    numfun -= 1;
                    lienzo.repaint();
                }
                else {
                    Borrar(0);
                }
                lienzo.repaint();
            }
        }
        return true;
    }
    /**
     * Clears the newest curve the same way as the Borrar button. `run` calls it before each `graf`
     * so each tick replaces a curve instead of adding one.
     */
    public synchronized void borrarf() {
        if (numfun > 0) {
            Borrar(numfun % numfs);
            numfun -= 1;
            lienzo.repaint();
        }
        else {
            Borrar(0);
        }
        lienzo.repaint();
    }

    // La matriz de rotación
    public int[] rotar(int xp, int yp, double angulo, int x0, int y0) {
        // Rotates the screen point (xp, yp) about (x0, y0) by `angulo`. Because screen y grows
        // downward, positive angles turn counter-clockwise on screen. For example, (x0+10, y0) at
        // π/2 gives xpp = 0 and ypp = -10, which is the point (x0, y0-10) straight above. Casting
        // to int truncates toward zero.
        int[] punto = new int[2];
        xp = xp - x0;
        yp = yp - y0;
        double f = 1;
        double xpp = xp * Math.cos(angulo) + yp * Math.sin(angulo);
        double ypp = -1 * xp * Math.sin(angulo) + yp * Math.cos(angulo);
        punto[0] = (int) (f * xpp) + x0;
        punto[1] = (int) ypp + y0;
        return punto;
    }


    /**
     * Draws the circle's radius at angle `angu`, extended 20 px past the rim. The endpoint's y is
     * negated because screen y points down.
     */
    public void dibuRayo(Graphics g, int x0, int y0, int radioX, int radioY,
                         double angu) {
        double x, y;
        x = Math.cos(angu);
        y = Math.sin(angu);
        int xFin = (int) (x * (radioX + 20)) + x0;
        int yFin = (int) (-y * (radioY + 20)) + y0;

        // Dibuja el rayo
        g.drawLine(x0, y0, xFin, yFin);


        // Triangulo

        int[] a, b;
        // The arrowhead's two base points are built on the horizontal ray, 10 px back from the tip
        // and 10 px above and below. They are then turned by `angu` with `rotar` to match the ray.
        // They use `radioX` only, which matches the tip because both scales stay equal.
        a = rotar(x0 + radioX + 20 - 10, y0 - 10, angu, x0, y0);
        b = rotar(x0 + radioX + 20 - 10, y0 + 10, angu, x0, y0);


        g.drawLine(a[0], a[1], xFin, yFin);
        g.drawLine(b[0], b[1], xFin, yFin);
    }

    /**
     * Parses the interval field as a bracketed "a,b" after removing blanks. For example, " [-2, 2[
     * " becomes "[-2,2[": left '[' gives `izqEstado` false (filled), and right '[' gives
     * `derEstado` true (hollow). Then pos2 = 3, stxmin = "-2" and stxmax = "2". It returns false
     * on every path, so callers check `ErrorLecturaIntervalo`.
     */
    boolean LeaIntervalo() {
        String str = "";
        boolean iz = true, de = true;
        ErrorLecturaIntervalo = false;

        String elInter = panel.tfIntervalo.getText();

        int pos = 1;
        int nu;
        // Endpoint flags go to the slot the next successful `graf` will fill: 0 when nothing is
        // stored, otherwise `numfun + 1`.
        if (numfun < 0) {
            nu = 0;
        }
        else {
            nu = numfun + 1;
        }

        //------quita blancos
        for (int k = 0; k < elInter.length(); k++) {
            if (elInter.charAt(k) != ' ') {
                str += elInter.charAt(k);
            }
        }

        // The left end is closed with '[' and open with ']'. The right end is the mirror: ']'
        // closed and '[' open.
        if (((str.charAt(0) == '[') || (str.charAt(0) == ']'))) {
            iz = true;
            if (str.charAt(0) == '[') {
                izqEstado[nu] = false;

            }
            else {
                izqEstado[nu] = true;
            }
        }
        else {
            iz = false;
        }

        // The right bracket is only accepted when the left one was. Otherwise `de` is false and
        // the interval is rejected.
        if (((str.charAt(str.length() - 1) == '[') ||
             (str.charAt(str.length() - 1) == ']')) && (iz == true)) {
            de = true;
            if (str.charAt(str.length() - 1) == ']') {
                derEstado[nu] = false;
            }
            else {
                derEstado[nu] = true;
            }
        }
        else {
            de = false;
        }

        int pos2 = str.indexOf(",");
        String stxmax = str.substring(pos2 + 1, str.length() - 1);
        String stxmin = str.substring(1, pos2);

        if (pos2 == -1) {
            de = false;
        }

        if ((de == true) && (!str.equals(""))) {
            try {
                // Values are parsed as float and widened, so they carry float precision.
                xmax = Float.valueOf(stxmax).floatValue();
                xmin = Float.valueOf(stxmin).floatValue();
                ErrorLecturaIntervalo = false;
                panel.info.setText("");
                panel.tfIntervalo.setForeground(Color.black);
                // `xmin == xmax` is accepted. `LLenarVector` then computes zero samples and the
                // slot stays empty.
                if (xmin > xmax) {
                    ErrorLecturaIntervalo = true;
                    panel.tfIntervalo.setForeground(Color.red);
                    panel.info.setText("Corregir el intervalo");
                }
            } catch (NumberFormatException nfe) {
                ErrorLecturaIntervalo = true;
                panel.tfIntervalo.setForeground(Color.red);
                panel.info.setText("Error en intervalo");
            }

        }
        else {
            panel.tfIntervalo.setForeground(Color.red);
            panel.info.setText("Error en el intervalo");
            ErrorLecturaIntervalo = true;
            return false;
        }
        return false;
    }


    /**
     * Samples the parsed expression at one point per screen pixel of the current scale into slot
     * k. `parP` = round(escalaX·|xmax−xmin|), and the loop runs `parP−1` times at x = xmin +
     * j/escalaX. For example, scale 80 on [-2,2] gives parP = 320 and 319 points from -2 to 1.975.
     * Density is fixed at fill time, and later scale changes only stretch the stored points.
     */
    void LLenarVector(int k) {


        double x1, novent, y1;
        Double x, y;


        novent = 1;

        int parP = (int) Math.round((escalaX * (Math.abs(xmax - xmin))));

        int e;
        e = 1;


        // The slot is emptied first, so a failed or empty sampling leaves no stale points.
        fun[k].removeAllElements();
        fun[k].trimToSize();


        for (int j = 0; j < (parP - e); j += 1) {
            x1 = xmin + j * novent / escalaX;
            y1 = Evaluar(x1);
            x = new Double(x1);
            y = new Double(y1);
            // Reads the evaluator's complex result for the same x. Its imaginary part filters out
            // points where the real-valued result is not meaningful.
            valC = miEvaluador.getComplexValue();
            imgValy = Math.abs(valC.im());

            // Only finite real points are stored, which leaves gaps where the function is
            // undefined or complex.
            if (!(Double.isNaN(y1))) {
                if (!Double.isInfinite(y1)) {
                    if (imgValy == 0) { // no aparecen puntos con parte imaginaria
                        fun[k].addElement(x);
                        fun[k].addElement(y);
                    }
                }
            }
        }

        fun[k].trimToSize();

    }

    /**
     * Empties one slot. It is synchronized with painting so a curve is never cleared while
     * `Graficar` walks it.
     */
    synchronized void Borrar(int k) {

        fun[k].removeAllElements();
        fun[k].trimToSize();

    }

    /**
     * Draws the whole scene onto the given buffer, with (x0, y0) as the graph origin in pixels.
     * The order is axes, trigonometric circle and ray, tick marks, frame, title, the animation
     * guide lines, and then every stored curve.
     */
    synchronized void Graficar(Graphics g, int x0, int y0, int altoApplet, int anchoApplet) {
        int pixX;
        int pixY;

        int f;
        double a = 0, b = 0, c = 0, d = 0;
        int ang = 1;


        g.setColor(new Color(187, 187, 187));
        g.drawLine(x0, 10, x0, altoApplet - 10); // vertical
        g.drawLine(10, y0, anchoApplet - 20, y0); //horizontal

        // ejes del círculo trigonométrico
        g.drawLine((int) Math.round(x0 - 3 * escalaX - 2),
                   (int) Math.round(y0 - escalaY),
                   (int) Math.round(x0 - escalaX + 2),
                   (int) Math.round(y0 - escalaY));


        // The circle is centred at (x0−2·escalaX, y0−escalaY) with radius one unit. Its bottom
        // touches the graph's x axis, and this is its vertical diameter.
        g.drawLine((int) Math.round(x0 - 2 * escalaX),
                   Math.round(y0 + 2),
                   (int) Math.round(x0 - 2 * escalaX),
                   (int) Math.round(y0 - 2 * escalaY - 2));
        // The bounding box spans from x0−3·escalaX to x0−escalaX. At scale 80 that is 160 px wide,
        // and it ends 80 px left of the origin.
        g.drawOval((int) Math.round(x0 - 3 * escalaX), (int) Math.round(y0 -
                2 * escalaY),
                   (int) Math.round(2 * escalaX),
                   (int) Math.round(2 * escalaY));



        // The ray starts at the circle's centre and points at `anng`, so it shows the current
        // angle.
        dibuRayo(g,
                 (int) Math.round(x0 - 2 * escalaX),
                 (int) Math.round(y0 - escalaY),
                 // radio del círculo trigonométrico
                 (int) (escalaX), (int) (escalaY), anng);



        // Ticks are skipped when a unit is 5 px or less, to avoid clutter. For example, width 800,
        // x0 = 260 and scale 80 give (800−20−260)/80 = 6.5, so ticks j = 1..6 on each side. Only
        // the positive side gets numbers.
        if (escalaX > 5) {
            a = 0;
            b = 0;
            for (int j = 1; j < (anchoApplet - 20 - x0) / (escalaX); j += 1) { // para el eje x
                a = x0 + j * escalaX;
                b = x0 - j * escalaX;
                g.drawLine((int) Math.round(a), y0 - 2, (int) Math.round(a),
                           y0 + 2);
                g.drawLine((int) Math.round(b), y0 - 2, (int) Math.round(b),
                           y0 + 2);
                g.setColor(Color.gray);
                g.setFont(ft7);
                g.drawString("" + j, (int) Math.round(a - 2), y0 + 9);

            }
        }

        if (escalaY > 5) {
            a = 0;
            b = 0;
            // The tick count fits between the origin and 10 px below the top. The same count is
            // mirrored below the axis.
            for (int j = 1; j < (y0 - 10) / (escalaY); j += 1) { // para el eje y
                a = y0 - j * escalaY;
                b = y0 + j * escalaY;
                g.drawLine(x0 - 2, (int) Math.round(a), x0 + 2, (int) Math.round(a));
                g.drawLine(x0 - 2, (int) Math.round(b), x0 + 2, (int) Math.round(b));
                g.setColor(Color.gray);
                g.setFont(ft7);
                g.drawString("" + j, x0 - 9, (int) Math.round(a + 3));

            }
        }
        g.setColor(new Color(128, 128, 128));
        g.drawLine(0, 0, anchoApplet, 0);
        g.drawLine(0, 0, 0, altoApplet);
        g.setColor(new Color(220, 220, 220));
        g.drawLine(0, altoApplet, anchoApplet, altoApplet);
        g.drawLine(anchoApplet, altoApplet, anchoApplet, 0);
        g.setFont(ft12);

        g.setColor(new Color(00, 100, 00));

        g.drawString("Círculo Trigonométrico",
                     (int) Math.round(x0 - 3 * escalaX + 10),
                     (int) Math.round(y0 - 2 * escalaY - 10));

        // Guide lines during the sweep. The red vertical line on the graph at x = anng has height
        // cos(anng). The horizontal segment in the circle runs from the moving point to the
        // circle's vertical diameter, so its length is also cos(anng). At anng = 0 both are 80 px
        // at scale 80.
        if (inicioo == true) {
            int cosA = (int) Math.round(escalaX * Math.cos(anng));
            int senA = (int) Math.round(escalaY * Math.sin(anng));
            // Linea cosA

            g.setColor(Color.red);

            g.drawLine(x0 + (int) (escalaX * anng), y0, x0 + (int) (escalaX * anng),
                       y0 - cosA);

	   // This is the circle centre's x plus cos(anng)·escalaX, and the y below is the centre's y
	   // minus sin(anng)·escalaY. Together they give the point on the circle.
	   int x7 = x0 - (int)Math.round((2-Math.cos(anng))*escalaX);
            int y7 = y0 - (int)Math.round(escalaY + escalaY*Math.sin(anng));
            g.drawLine(x7, y7, 
		(int)Math.round(x0 - 2 * escalaX), y7);

        }

	int parP=(int)Math.round((escalaX*(Math.abs(xmax-xmin))));

        // The loop advances two values per pass (`jj += 1` plus `jj++`), reading one (x,y) pair
        // and the next as a segment. For size 8: jj 0→1 draws p0–p1 with the left marker, jj 2→3
        // draws p1–p2, and jj 4→5 (= 8−3) draws p2–p3 with the right marker.
        for (int k = 0; k < numfs; k++) {
            f = 2;
            if (fun[k].size() > f) {
                g.setColor(color[k % numfs]);
                for (int jj = 0; jj < (fun[k].size() - 3); jj += 1) {
                    Double xd = (Double) fun[k].elementAt(jj);
                    Double xd1 = (Double) fun[k].elementAt(jj + 1);
                    Double x1d = (Double) fun[k].elementAt(jj + 2);
                    Double y1d = (Double) fun[k].elementAt(jj + 3);

                    double x1 = xd.doubleValue();
                    double x11 = x1d.doubleValue();
                    // This is the y of the first point. `xd1` and `x1d` are named crosswise: index
                    // jj+1 is y and jj+2 is the next x.
                    double y1 = xd1.doubleValue();
                    double y11 = y1d.doubleValue();
                    jj++;

                    pixX = (int) Math.round((escalaX * x1));

                    pixY = (int) Math.round((escalaY * y1));
                    a = (int) Math.round((escalaX * x11));
                    b = (int) Math.round((escalaY * y11));

                    if (jj == 1) {
                        if (izqEstado[k] == true) {
                            g.drawOval(x0 + pixX - 2, y0 - pixY - 2, 4, 4);
                        }
                        else {
                            g.fillOval(x0 + pixX - 2, y0 - pixY - 2, 4, 4);
                        }
                    }
                    if (jj == fun[k].size() - 3) {

                        if (derEstado[k] == true) {
                            g.drawOval(x0 + (int) a - 2, y0 - (int) b - 2, 4, 4);
                        }
                        else {
                            g.fillOval(x0 + (int) a - 2, y0 - (int) b - 2, 4, 4);
                        }

                    }
                    // Pixel length of the segment. Segments longer than a quarter of the height
                    // are not drawn, for example over 100 px at height 400.
                    double doo = Math.sqrt((pixX - a) * (pixX - a) +
                                           (b - pixY) * (b - pixY));
                    // Para evitar líneas que puedan aparecer de paso por
                    // las asíntotas.
                    int altt = altoApplet / 4;
                    if (doo < altt) {
                        g.drawLine(x0 + pixX, y0 - pixY, x0 + (int) a, y0 - (int) b);
                    }
                }

            }
            else if (fun[k].size() == 2) {

                pixX = (int) Math.round((escalaX *
                                         (((Double) fun[k].elementAt(0)).doubleValue())));
                pixY = (int) Math.round((escalaY *
                                         (((Double) fun[k].elementAt(1)).doubleValue())));

                g.fillOval((x0 + pixX) - 1, y0 - pixY - 1, 2, 2);

            }
        }
    }


    /**
     * Rounds to two decimals for labels. For example, 1.23456 becomes 123.456, which rounds to 123
     * and gives 1.23.
     */
    double cortar(double a) {
        a = (1 * Math.round(100 * a)) / 100.0;
        return a;
    }

    /**
     * During a drag, marks the point at the mouse's x on the two newest curves, or on slot 0 alone
     * when numfun ≤ 0. The mouse x is converted to units as (cx−x0)/escalaX, so cx = x0+40 at
     * scale 80 gives 0.5. A curve is marked only when x is strictly inside its stored interval.
     */
    synchronized void DibujarPuntos(Graphics g, int x0, int y0) {
        double xxx, xxx2, val;
        int pixY;
        if (numfun > 0) {
            xmin1 = xmins[numfun - 1];
            xmax1 = xmaxs[numfun - 1];
            xmin2 = xmins[numfun];
            xmax2 = xmaxs[numfun];
            funi = lafun[numfun - 1];
            funi1 = lafun[numfun];
        }
        else {

            xmin1 = xmins[0];
            xmax1 = xmaxs[0];
            xmin2 = xmins[0];
            xmax2 = xmaxs[0];
            funi = lafun[0];
            funi1 = lafun[0];
        }
        if (ArrastraMouse == true) {
            double din = 0;
            xxx2 = cx - x0 + din;
            xxx = xxx2 * (1 / escalaX);


            if ((xxx > xmin1) && (xxx < (xmax1))) {

                // Re-parses this curve's expression because the evaluator holds only one
                // expression at a time. `graf` re-parses its own before sampling.
                AsignarFuncion(funi);
                val = Evaluar(xxx);
                g.setFont(ft10);
                pixY = (int) Math.round(escalaY * val);

                g.fillOval(x0 + (int) (cx - x0 + din) - 2, y0 - pixY - 2, 4, 4);
// -----------Líneas de referencia-----------------------------------------------------
                g.setColor(new Color(192, 192, 192));
                g.drawLine(x0 + (int) (cx - x0 + din), y0 - 0, x0 + (int) (cx - x0 + din),
                           y0 - pixY);
                g.drawLine(x0 + (int) (cx - x0 + din), y0 - pixY, x0 + 0, y0 - pixY);
	        g.setColor(Color.black);
// coordenadas ((x,y)
		int puy = 10;
		int pux= -28;
                // Labels sit below the axis for non-negative values and above it for negative
                // ones. The y label goes left of the vertical axis for x ≥ 0 and right of it
                // otherwise.
                if (val < 0) {
                    puy = -5;
                }
                if (xxx < 0 ) {
                    pux = 5;
                }
                g.drawString(""+cortar(xxx), x0 + (cx - x0 - 12), y0 +puy);
                g.drawString(""+cortar(val), x0 + pux, y0 - pixY + 4);
            }

            if ((xxx > xmin2) && (xxx < (xmax2))) {
                AsignarFuncion(funi1);
                val = Evaluar(xxx);
                g.setFont(ft10);
                pixY = (int) Math.round(escalaY * val);
                g.fillOval(x0 + (int) (cx - x0 + din) - 2, y0 - pixY - 2, 4, 4);
                // -----------Líneas de referencia-----------------------------------------------------
                g.setColor(new Color(192, 192, 192));
                g.drawLine(x0 + (int) (cx - x0 + din), y0 - 0, x0 + (int) (cx - x0 + din),
                           y0 - pixY);
                g.drawLine(x0 + (int) (cx - x0 + din), y0 - pixY, x0 + 0, y0 - pixY);

	        g.setColor(Color.black);
// coordenadas ((x,y)
		int puy = 10;
		int pux= -28;
                if (val < 0) {
                    puy = -5;
                }
                if (xxx < 0 ) {
                    pux = 5;
                }

                g.drawString(""+cortar(xxx), x0 + (cx - x0 - 12), y0 +puy);
                g.drawString(""+cortar(val), x0 + pux, y0 - pixY + 4);

            }


        }

    }

    /**
     * The drawing canvas. It paints through an off-screen image and turns mouse drags into the
     * `cx` and `ArrastraMouse` state on the applet.
     */
    static class regionGraf extends Canvas {

        private Image buffer; // una imagen o región

        private Graphics gbuffer; // un dibujante que trabaja sobre esa imagen
        private final GrafCos owner;

        regionGraf(GrafCos owner) {

            this.owner = owner;
        } // constructor

        /**
         * Skips the default clear, because the buffered image covers the whole area and clearing
         * first would flicker.
         */
        public void update(Graphics g) {
            paint(g);
        } // no borra la región

        // Respondiendo al evento mouseDrag se puede cambiar el valor de ArrastraMouse

        public boolean mouseDrag(Event evt, int x, int y) {
            // Stores the drag position on the applet so `DibujarPuntos` can mark that x on the
            // next paint.
            owner.ArrastraMouse = true;
            owner.cx = x;
            owner.cy = y;
             // El dibujo se ejecuta nuevamente:
            repaint();
            return true;
        }

        public boolean mouseUp(Event evt, int x, int y) {
            // Ends coordinate display. `cx` and `cy` return to 0 until the next drag.
            owner.ArrastraMouse = false;
            owner.cx = 0;
            owner.cy = 0;
             // El dibujo se ejecuta nuevamente:
            repaint();
            return true;
        }

        /**
         * Builds a fresh image the size of the applet on every paint. The origin is 140 px left of
         * centre to leave room for the circle, so an 800×400 applet puts it at (260, 200). The
         * scene is drawn first and the drag markers on top, then copied to the screen.
         */
        public void paint(Graphics g) { // dibujar la región
            int an = owner.anchoApplet;
            int ai = owner.altoApplet;
            buffer = createImage(an, ai);
            gbuffer = buffer.getGraphics();
            int xx0 = owner.anchoApplet / 2-140;
            int yy0 = owner.altoApplet / 2;
            setBackground(Color.white);
            owner.Graficar(gbuffer, xx0, yy0, ai, an);
	    owner.DibujarPuntos(gbuffer,xx0,yy0);
	        g.drawImage(buffer, 0, 0, null);
	        gbuffer.dispose();
		     owner.showStatus("Gráfica del Coseno");
        } //fin de paint o de dibujar la región

    } // Clase regionGraf que extiende a Canvas

    public void iniciaEvaluador(String strExpr) {

        // Sets up a JEP evaluator with its standard functions, constants and complex support. It
        // adds Spanish-named aliases (sen, asen, senh, asenh, RAIZ, angulo) and declares x so
        // expressions in x parse.
        miEvaluador = new JEP();

        miEvaluador.addStandardFunctions();

        miEvaluador.addStandardConstants();
        miEvaluador.addComplex();
        miEvaluador.addFunction("RAIZ", new SquareRoot());
        miEvaluador.addFunction("sen", new Sine());
        miEvaluador.addFunction("asen", new ArcSine());
        miEvaluador.addFunction("senh", new SineH());
        miEvaluador.addFunction("asenh", new ArcSineH());
        miEvaluador.addFunction("angulo", new Angle());

        miEvaluador.addVariable("x", 0);

        AsignarFuncion(strExpr);
    }

    /**
     * Replaces the evaluator's current expression. `ErrorEnExpresion` reports whether this parse
     * failed.
     */
    public void AsignarFuncion(String strExpr) {
        miEvaluador.parseExpression(strExpr);
        ErrorEnExpresion = miEvaluador.hasError();
    }

    /**
     * Evaluates the most recently parsed expression at x by rebinding the variable x first.
     */
    public double Evaluar(double x) {
        double res = 0;;
        miEvaluador.addVariable("x", x);
        res = miEvaluador.getValue();

        return res;
    }

    /**
     * The control panel, laid out with a GridBagLayout. `deRestr` rewrites the shared constraints
     * object before each component. `setConstraints` stores a copy, so reusing `restr` does not
     * disturb earlier components.
     */
    static class panelbotones extends Panel {

        TextField tfIntervalo, tfFuncion;
        Label info;
        Button btnGraficar, btnBorrar, btnAyuda;
        GridBagLayout gridbag;
        GridBagConstraints restr;
	private final GrafCos owner;

        void deRestr(GridBagConstraints restr,
                     int celx, int cely,
                     int anchox, int anchoy,
                     int pesox, int pesoy) {
            restr.gridx = celx;
            restr.gridy = cely;
            restr.gridwidth = anchox;
            restr.gridheight = anchoy;
            restr.weightx = pesox;
            restr.weighty = pesoy;
        }

        panelbotones(GrafCos owner) {
	    this.owner=owner;
            tfIntervalo = new TextField("", 5);
            tfFuncion = new TextField("", 20);

            gridbag = new GridBagLayout();
            restr = new GridBagConstraints();
            setLayout(gridbag);
            deRestr(restr, 0, 0, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            Label l = new Label("Relación entre el Círculo Trigonométrico y la Gráfica del Coseno", Label.CENTER);
            gridbag.setConstraints(l, restr);
		l.setForeground(new Color(176,255,255));
            add(l);




            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints(tfIntervalo, restr);

            deRestr(restr, 0, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.WEST;
	    btnGraficar = new Button("Iniciar interactividad");
            gridbag.setConstraints(btnGraficar, restr);
            add(btnGraficar);

	
	    btnBorrar = new Button("Borrar");

	    btnAyuda = new Button("Ayuda");



            deRestr(restr, 0, 2, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            l = new Label("Arrastre el ratón sobre la gráfica para ver las coordenadas", Label.CENTER);
            gridbag.setConstraints(l, restr);
		l.setForeground(Color.white);
            add(l);

 	    // The message label sits at column 4, row 0, and spans 5 columns. `graf` and
 	    // `LeaIntervalo` write error text into it.
 	    deRestr(restr, 4, 0, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
	    info = new Label("", Label.CENTER);
	    gridbag.setConstraints(info, restr);
		info.setForeground(Color.green);
	    add(info);

	    

	deRestr(restr, 0, 2, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            l = new Label("                                      ", Label.CENTER);
            gridbag.setConstraints(l, restr);
            add(l);

	}
    }


    public String getAppletInfo() {
        return "autor@correo.example";
    }

    /**
     * A separate window that holds the help text. Closing it hides and disposes it.
     */
    static class Msg extends Frame {
        private final GrafCos owner;

        public Msg(GrafCos owner, String title) {
            super(title);
            this.owner = owner;
        }

        public boolean handleEvent(Event evt) {
            // Closing hides and disposes this help window.
            if (evt.id == Event.WINDOW_DESTROY) {
                hide();
                dispose();
                return true;
            }
            else {
                return super.handleEvent(evt);
            }
        }
    }

    /**
     * Returns the help text for the expression field: operators, functions, comparison and logical
     * operators, constants, and usage notes.
     */
    String information() {
        return "\n"+
               "\t\t\t\t\tC O M A N D O S\n\n"+
               "\tComando\t\tFunción\t\t\t\tEjemplo\n\n"+
               "\t+\t\t\tsuma\t\t\t\t\tx+2\n"+
               "\t-\t\t\tresta\t\t\t\t\tx-5\n"+
               "\t*\t\t\tmultiplicación\t\t\t\t3*x\n"+
               "\t/\t\t\tdivisión\t\t\t\t-1/x\n"+
               "\t( )          agrupación\t\t\t\t(x+2)/(3*x)\n"+
               "\t^\t\t\tpotenciación\t\t\t\t(-3*x)^2\n"+
               "\t%\t\t\tresto de la división\t\t\tx%5\n"+
               "\tsqrt()\t      raíz cuadrada \tsqrt(x)\n"+
	       "\tRAIZ()        raíz cuadrada\t    RAIZ(x)\n"+
               "\tmod()\t\t\tresto de la división\t\t\tmod(x,5)\n"+
               "\tsen()\t\t\tseno\t\t\t\t\tsen(x^2)\n"+
               "\tcos()\t\t\tcoseno\t\t\t\tcos(-3*x)\n"+
               "\ttan()\t\t\ttangente\t\t\t\ttan(x)\n"+
               "\tatan()\t\t\tarcotangente\t\t\t\tatan(x-3)\n"+
               "\tasen()\t\t\tarcoseno\t\t\t\tasin((x+5)/(3^x))\n"+
               "\tacos()\t\t\tarcocoseno\t\t\t\t2-acos(-x+3)\n"+
               "\tsinh()\t\t\tseno hiperbólico\t\t\tsinh(x)\n"+
               "\tcosh()\t\t\tcoseno hiperbólico\t\t\t-3*cosh(1/x)\n"+
               "\ttanh()\t\t\ttangente hiperbólica\t\t\ttanh(x)/2\n"+
               "\tasinh()\t\t\tarcoseno hiperbólico\t\t\t2*asinh(x)/3\n"+
               "\tacosh()\t\tarcocoseno hiperbólico\t\t(2+acosh(x))/(1-x)\n"+
               "\tatanh()\t\t\tarcotangente hiperbólica\t\tatanh(x)*(3-x^(1/x))\n"+
               "\tln()\t\t\tlogaritmo natural\t\t\tln(x)+1\n"+
               "\tlog()\t\t\tlogaritmo base 10\t\t\t-2*log(x)-1\n"+
               "\tln(x)/ln(a)\t\t\tlogaritmo base a\t\t\t-2*ln(x)/ln(a)-1\n"+
               "\tabs()\t\t\tvalor absoluto\t\t\t\tabs(x-2)\n"+
               "\trand()\t\t\tvalor aleatorio\t\t\t\trand()\n"+
               "\tre()\t\t\tparte real de un Complejo\t\tre(2+9*i)\n"+
               "\tim()\t\t\tparte imaginaria de un Complejo\tim(-8+7*i)\n"+
               "\tangle()\t\t\tángulo en pos. estándar\t\tangle(x,2)\n\n\n"+
               "\t\tO P E R A D O R E S   DE   R E L A C I Ó N   D E   O R D E N\n"+
               "\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)\n\n"+
               "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n"+
               "\t==\t\t\tigual que\t\t\t\t2*(30+5)==2*30+10\n"+
               "\t!=\t\t\tdiferente que\t\t\t\t(x+2)^2!=x^2+2^2\n"+
               "\t>\t\t\tmayor que\t\t\t\tx>2\n"+
               "\t<\t\t\tmenor que\t\t\t\tx+1<2\n"+
               "\t<=\t\t\tmenor igual que\t\t\t2<=8\n"+
               "\t>=\t\t\tmayor igual que\t\t\tx>=2\n\n\n"+
               "\t\t\t\tO P E R A D O R E S   L Ó G I C O S\n\n"+
               "\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)\n"+
               "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n"+
               "\t!\t\t\tno\t\t\t\t\t!(2==2)\n"+
               "\t&&\t\t\ty\t\t\t\t\t(-2==-2)&&(4!=2)\n"+
               "\t||\t\t\to\t\t\t\t\t!(x==x)||(2!=4)\n\n"+
               "\t\t\t\t\tC O N S T A N T E S\n\n"+
               "\tComando\t\tValor\t\t\t\t\tEjemplo, digitar\n\n"+
               "\tpi\t\t\t3,141592653589793\t\t\tpi+cos(x)\n"+
               "\te\t\t\t2,718281828459045\t\t\te+1\n\n\n"+
               "\t\t\t\t\tLimitaciones\n\n"+
               " * Este es un graficador para fines didácticos.\n" +
               "   Grafica bien funciones generales que no presenten grandes oscilaciones.\n\n"+
               "\t* Arrastrando el ratón en  la zona de graficación, se presentan\n"+
               "\t  las coordenadas.\n\n"+
               "\t* Este graficador usa el evaluador de expresiones matemáticas JEP,\n"+
               "\t  por Nathan Funk, sitio web: http://jep.sourceforge.net\n\n"+
               "\t* Diseño e implementación...\n" +
               "   Prof. Juan Pérez R. \n    jperez@correo.example  \n" +
               "   Universidad Ejemplar\n" +
               "   Escuela de Matemática\n";
    }

}
