/*
 * Plots y = atan(x) in an AWT applet and marks the point for a preimage typed by the user, limited
 * to [-100, 100]. On Aceptar or Enter, action parses the number, picks a scale, parses the
 * expression into the shared JEP evaluator and reads the interval field. It then samples the curve
 * into one slot of fun via LLenarVector. regionGraf.paint draws off-screen: Graficar draws the
 * axes, ticks, red marker and every stored curve, then DibujarPuntos adds a coordinate readout
 * while the mouse is dragged. All state lives in applet fields shared by these methods. The
 * evaluator holds one parsed expression at a time, so AsignarFuncion must run before Evaluar, and
 * iniciaEvaluador must run before both.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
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

public class GrafArcTan extends Applet
{

    /**
     * The two inner classes keep a reference to this applet and read and write its fields
     * directly, so field names here are part of their contract.
     */
    panelbotones panel = new panelbotones(this);
    regionGraf lienzo = new regionGraf(this);

    Panel displayPanel = new Panel();

    Font ft7 = new Font("Verdana", Font.PLAIN, 7);
    Font ft12 = new Font("Verdana", Font.PLAIN, 12);
    Font ft10 = new Font("Verdana", Font.PLAIN, 10);
    Font ft16 = new Font("Verdana", Font.PLAIN, 16);

    /**
     * Number of curve slots; fun, izqEstado, derEstado, xmins, xmaxs and lafun are all indexed by
     * slot 0 to numfs-1.
     */
    int numfs = 20;
    /**
     * Index of the most recently stored slot, or -1 when none is stored; action and the Borrar
     * button keep it at 1 or below, so at most slots 0 and 1 hold curves.
     */
    int numfun;
    /**
     * Each slot holds a flat sequence of Double values x0, y0, x1, y1, ..., so a slot with k
     * sampled points has size 2k.
     */
    Vector fun[];

    /**
     * Pixels per unit on each axis; init sets both to 80, and the scrollbars and action change
     * them later.
     */
    double escalaX = 30.0, escalaY = 30.0;
    int anchoApplet, altoApplet;
    int altoDeZonaDeGraficacion, anchoRegionGraf;
    int x0, y0;
    double paso;
    String Lafun, funi, funi1;
    double val, varx, imgValy;
    int cx, cy;

    double xmin, xmax, aux;
    double xmin1,xmax1,xmin2,xmax2;

    /**
     * Indexed by slot number in Graficar through p % numfs, so only indices 0 to 19 are read.
     */
    Color[] color = new Color[numfs + 2];

    boolean DominioCorrecto = false;
    boolean ok = true;
    boolean mouseEntra = false;
    boolean ErrorLecturaIntervalo, ErrorEnExpresion;

    /**
     * A single evaluator shared by LLenarVector and DibujarPuntos; whichever expression
     * AsignarFuncion parsed last is the one Evaluar computes.
     */
    private JEP miEvaluador;

    //En caso de que se evalue en un complejo este almacenaria su valor.
    Complex valC;

    /**
     * The scrollbar values become escalaX and escalaY directly in handleEvent, so they act as zoom
     * controls rather than as panning.
     */
    Scrollbar hScroll, vScroll;

    //Arreglos de control---------------------------
    boolean[] izqEstado = new boolean[numfs];  //Definen el estado de si
    boolean[] derEstado = new boolean[numfs];  //los extremos del intervalo son exclusivos o no
    /**
     * Plotting range of each slot, which DibujarPuntos compares against the mouse x to decide
     * whether to draw a readout.
     */
    double[] xmaxs = new double[numfs], xmins = new double[numfs];
    String lafun[] = new String[numfs];    //Arreglo de Strings para almacenar las funciones graficadas
    /**
     * Rounds to two decimals for labels, for example 0.7854 gives round(78.54) = 79 and then 0.79;
     * halves round upward, so -0.785 gives -0.78.
     */
    double cortar(double a)
    {  double c;
       c = 1.0 * Math.round(100*a);
       return (c/100);}
    /**
     * True only between a drag and the next mouse release; DibujarPuntos draws nothing while it is
     * false.
     */
    boolean ArrastraMouse = false;
    /**
     * inicioo makes Graficar draw the red preimage marker; sigai records whether the typed
     * preimage has passed parsing and the range check.
     */
    boolean inicioo = false, sigai = false;
    /**
     * The last valid preimage; Graficar uses it for the marker and for infom2.
     */
    double preimag=0;
    /**
     * Message drawn in red on the canvas: either an input error from action or the arctan result
     * that Graficar writes.
     */
    String infom2="";
    /**
     * Builds all state before the first paint; iniciaEvaluador must run here so the evaluator
     * exists before any action or drag calls Evaluar.
     */
    public void init()
    {
        setBackground(new Color(219, 219, 219));
        panel.setBackground(new Color(0, 128, 128));

        numfs = 20;
        // fun is created here with numfs slots, while the other per-slot arrays were sized from
        // numfs when the fields were initialised, so both must agree on 20.
        fun = new Vector[numfs];

        // -1 means no curve is stored, which makes the first action clear slot 0 and store into
        // slot 0.
        numfun = -1;
        for (int i = 0; i < numfs; i++) {
            fun[i] = new Vector(1);
            izqEstado[i] = true;
            derEstado[i] = true;
            xmaxs[i] = 0;
            xmins[i] = 0;
            lafun[i] = "atan(x)";
        }

        ErrorLecturaIntervalo = false;
        ErrorEnExpresion = false;
        //Colores para las funciones-------------------------------------
        color[0] = new Color(0, 0, 217);
        color[1] = new Color(000, 000, 000);
        color[2] = new Color(58, 132, 222);
        color[3] = new Color(0, 0, 255);
        color[4] = new Color(255, 80, 255);
        color[5] = new Color(20, 79, 32);
        color[6] = new Color(90, 132, 132);
        color[7] = new Color(119, 119, 0);
        color[8] = new Color(255, 70, 60);
        color[9] = new Color(70, 70, 255);
        color[10] = new Color(163, 178, 217);
        color[11] = new Color(70, 40, 0);
        color[12] = new Color(158, 132, 222);
        color[13] = new Color(0, 10, 255);
        color[14] = new Color(255, 10, 255);
        color[15] = new Color(10, 79, 32);
        color[16] = new Color(30, 132, 132);
        color[17] = new Color(119, 119, 0);
        color[18] = new Color(255, 40, 0);
        color[19] = new Color(70, 170, 255);
        //---------------------------------------------------------------
        escalaX = 30.0;
        escalaY = 30.0;
        Lafun="atan(x)";
        lafun[0] = "atan(x)";
        lafun[1] = "atan(x)";
        funi = Lafun;
        funi1 = Lafun;
        
        xmin=-2.0;
        xmax=2.0;
        xmaxs[0]= xmaxs[1]=xmax; xmins[0]=xmins[1]=xmin;
        aux = 1.0;
        // These later assignments replace the 30.0 set above, so the plot starts at 80 pixels per
        // unit, matching the scrollbar start values.
        escalaX = 80.0; escalaY = 80.0;

        valC = new Complex(0.0, 0.0);
        // Parses atan(x) immediately so ErrorEnExpresion is valid before any user input.
        iniciaEvaluador(Lafun);

//  Crear el display panel que incluye el componente canvas (lienzo) con las scrollbars
        anchoApplet = getSize().width;
        altoApplet = getSize().height;
        // Integer arithmetic gives 70 percent of the applet height, for example 500 pixels gives
        // 350, with the control panel taking the remaining 30 percent.
        altoDeZonaDeGraficacion = Math.round(70 * altoApplet / 100);
        displayPanel.setLayout(new BorderLayout());
        displayPanel.add(lienzo, "Center");

        // The arguments are value, visible amount, minimum and maximum. The starting positions
        // match the scale of 80 that init sets.
        hScroll = new Scrollbar(Scrollbar.HORIZONTAL,
                80,
                1,
                1,
                200);
        displayPanel.add(hScroll, "South");

        vScroll = new Scrollbar(Scrollbar.VERTICAL,
                120,
                1,
                1,
                200);
        displayPanel.add(vScroll, "East");

        displayPanel.resize(anchoApplet - 10,
                altoDeZonaDeGraficacion);
        panel.resize(anchoApplet - 10,
                Math.round(30 * altoApplet / 100));
        vScroll.setBackground(new Color(182, 206, 252));
        hScroll.setBackground(new Color(182, 206, 252));

        panel.tfFuncion.setBackground(Color.white);
        panel.tfFuncion.setFont(new Font("Dialog", Font.PLAIN, 14));
        panel.tfFuncion.setForeground(Color.black);
        panel.tfFuncion.setText("0.526");

        panel.tfIntervalo.setBackground(Color.white);
        panel.tfIntervalo.setFont(new Font("Dialog", Font.PLAIN, 18));
        panel.tfIntervalo.setForeground(Color.black);
        panel.tfIntervalo.setText(" [-2, 2[   ");

        panel.btnGraficar.setBackground(new Color(219, 219, 200));
        panel.btnBorrar.setBackground(new Color(219, 219, 200));
        panel.btnAyuda.setBackground(new Color(219, 219, 200));

        setLayout(new BorderLayout(1, 1)); // cols, rows de separacion en los borders
        add("Center", displayPanel);
        add("South", panel);
    }

    public Insets getInsets()
    {
        // Margins in pixels, top 4, left 4, bottom 1, right 2, around the applet's BorderLayout.
        return new Insets(4, 4, 1, 2);
    }
//------------------------------------
    public boolean handleEvent(Event ev)
    {
        // Verificar si el evento vino de una de las Scrollbars
        if (ev.target instanceof Scrollbar)
        {
            // The horizontal value is used directly as pixels per unit, so moving the thumb right
            // widens the plot; the stored points are not resampled, only their pixel mapping
            // changes.
            if (ev.target == hScroll)
            {// Scrollbar horizontal
                // Ajustar escala de acuerdo a la posción de la scrollbar
                escalaX = hScroll.getValue();
                lienzo.repaint();
                return false;
            }
            if (ev.target == vScroll)
            {// Scrollbar vertical
                // Ajustar escala de acuerdo a la posción de la scrollbar
                escalaY = 200 - vScroll.getValue();
                lienzo.repaint();
                return false;
            }
        }
        return super.handleEvent(ev);// Procesar otros eventos
    }
//------------------------------------
    /**
     * Evento provocado por el boton Aceptar, los campos de texto o el boton
     * Borrar
     */
    public boolean action(Event ev, Object o)
    {

        // Pressing Enter in either text field triggers the same path as the Aceptar button.
        if (ev.target == panel.btnGraficar || ev.target == panel.tfIntervalo || ev.target == panel.tfFuncion)
        {//----------------------------------------------------
            // Clears the current slot before the input is validated, so a rejected entry still
            // removes the previous curve; starting at -1 this clears slot 0, and starting at 1 it
            // clears slot 1 and steps back to 0.
            if (numfun > 0) {
                Borrar(numfun % numfs);
                numfun--;
                lienzo.repaint();
            } else {
                Borrar(0);
            }
            lienzo.repaint();
            //----------------
            inicioo = false;
            sigai = false;
            infom2 = "";
            try {
                // Any text Double.valueOf cannot parse sets sigai false and shows the message on
                // the canvas through infom2.
                preimag = Double.valueOf(panel.tfFuncion.getText()).doubleValue();
                sigai = true;
            } catch (NumberFormatException entradaIncorrecta) {
                sigai = false;
                panel.tfFuncion.setForeground(Color.red);
                infom2 = "Hay un error en la preimagen digitada";
            }

//--Limitar valores de preimagen: 
            if (sigai && (preimag < -100 || preimag > 100)) {
                // Values outside [-100, 100] are rejected here; the check runs only after a
                // successful parse.
                sigai = false;
                panel.tfFuncion.setForeground(Color.red);
                infom2 = "Por limtaciones del applet, digite un valor perteneciente a [-100,100]";
            }
            //--------
            if (sigai) {
                inicioo = true;
                // For large preimages the scale shrinks so the point stays on screen: preimag 10
                // gives 80 / 2.5 = 32 pixels per unit, and 100 gives 3.2, which is below the 5
                // that Graficar needs to draw ticks.
                if (Math.abs(preimag) > 4.0) {
                    escalaX = 80.0 / (Math.abs(preimag) / 4.0);
                    escalaY = escalaX;
                } else {
                    escalaY = 80.0;
                    escalaX = 80.0;
                }

                //-----------------
                Lafun = "atan(x)";

                // Re-parses the expression, because DibujarPuntos may have left a different one in
                // the shared evaluator, and refreshes ErrorEnExpresion.
                AsignarFuncion(Lafun);
                ok = true;

                //----------------------------------------------------
                LeaIntervalo();

                //---------entrada por teclado del usuario---------------
                xmax = 4.2;
                xmin = -4.2;
                if (Math.abs(preimag) > 4.0) {
                    xmax = Math.abs(preimag) + 10;
                    xmin = -Math.abs(preimag) - 10;
                }
                // An interval error only leaves the red text and message that LeaIntervalo set; in
                // either error case nothing new is stored.
                if (ErrorLecturaIntervalo || ErrorEnExpresion) {
                    if (ErrorEnExpresion) {
                        panel.tfFuncion.setForeground(Color.red);
                        panel.info.setText("Hay un error en la funci\u00f3n");
                    }
                } else {
                    //-----------------a\u00f1adir la funci\u00f3n al vector del gr\u00e1fico---------------------------
                    numfun++;
                    // numfun has just been incremented, so this is the same slot whose endpoint
                    // styles LeaIntervalo wrote through ct = numfun + 1.
                    lafun[numfun] = Lafun;
                    xmaxs[numfun] = xmax;
                    xmins[numfun] = xmin;
                    // Starting from -1, the first accepted entry goes to slot 0, the second to
                    // slot 1, and later ones clear and refill slot 1, so one curve is shown after
                    // each accept.
                    LLenarVector(numfun % numfs); //- Insertar la funci\u00f3n actual en el vector fun(x=0,y=1)
                    panel.info.setText("");
                    panel.tfFuncion.setForeground(Color.black);
                }
                lienzo.repaint();
            }
        }

        if (ev.target == panel.btnBorrar)
        {
            if (numfun > 0) {
                Borrar(numfun % numfs);
                numfun--;
                lienzo.repaint();
            } else {
                Borrar(0);
            }
            lienzo.repaint();
        }
        // Always reports the event as handled, whichever component sent it.
        return true;

    }
    //----------------------------------------------------------
    /**
     * Lee los valores del intervalo, con el fin de crear un nuevo vector de
     * puntos a ser graficado y guardado al vector fun.
     */
    boolean LeaIntervalo()
    {
        // n ends as 1 only when the text begins and ends with a bracket and contains a comma;
        // otherwise the interval is reported as an error.
        int n = 1;
        int m = 0;
        String caden, cad3 = "";
        int e = 1;
        caden = panel.tfIntervalo.getText();
        int indice1, ct;
        String a, b;
// delimitacion del vector actual
        ErrorLecturaIntervalo = false;
        // ct is the slot the next stored curve will use, matching numfun after action increments
        // it.
        if (numfun < 0) {
            ct = 0;
        } else {
            ct = numfun + 1;
        }
//---------------------------------                 
        for (int i = 0; i <
                caden.length(); i++) {
            // Spaces are removed first, so " [-2, 2[   " becomes "[-2,2[" before any character
            // test.
            if (caden.charAt(i) != ' ') {
                cad3 = cad3 +
                        caden.charAt(i);
            }
        }

//Maxs:[   
        if ((cad3.charAt(0) == '[') || (cad3.charAt(0) == ']')) {
            // m marks that the first character is a bracket, which the check on the last character
            // also requires.
            m = 1;

            if (cad3.charAt(0) == '[') {
                // A leading '[' sets false, which Graficar draws as a filled dot, so the endpoint
                // is included; a leading ']' sets true and gives a hollow dot.
                izqEstado[ct] = false;
            } else {
                izqEstado[ct] = true;
            }
        }

        //Maxs:]   
        if (((cad3.charAt(cad3.length() - 1) == ']') || (cad3.charAt(cad3.length() - 1) == '[')) && (m == 1)) {
            // At the right end the meaning is mirrored: ']' means included (false, filled) and '['
            // means excluded (true, hollow).
            n = 1;

            if (cad3.charAt(cad3.length() - 1) == ']') {
                derEstado[ct] = false;
            } else {
                derEstado[ct] = true;
            }

        } else {
            n = 0;
        }

        // For "[-2,2[" the comma is at index 3, so b = substring(4, 5) = "2" and a = substring(1,
        // 3) = "-2".
        indice1 = cad3.indexOf(",");
        b = cad3.substring(indice1 + 1, cad3.length() - 1);
        a = cad3.substring(1, indice1);


        if (indice1 == -1) {
            n = 0;
        }

        // n is 0 when either bracket or the comma is missing; the field turns red and the flag
        // stops action from storing a curve.
        if (n == 0 || cad3.equals("")) {
            // Error al ingresar el intervalo
            panel.tfIntervalo.setForeground(Color.red);
            panel.info.setText("Error en el intervalo");
            ErrorLecturaIntervalo = true;
        } else {
            try {

                ErrorLecturaIntervalo = false;
                // Parsed as float and widened, so the endpoints carry float precision; a
                // non-numeric piece falls into the catch below.
                xmax = Float.valueOf(b).floatValue();
                xmin = Float.valueOf(a).floatValue();
                panel.info.setText("");
                panel.tfIntervalo.setForeground(Color.black);
                // Equal endpoints are accepted; only a reversed interval is an error.
                if (xmin > xmax) {
                    ErrorLecturaIntervalo = true;
                    panel.tfIntervalo.setForeground(Color.red);
                    panel.info.setText("Corregir el intervalo");

                }
            } catch (NumberFormatException entradaIncorrecta) {

                ErrorLecturaIntervalo = true;
                // Error al ingresar el intervalo

                panel.tfIntervalo.setForeground(Color.red);
                panel.info.setText("Error en intervalo");

            }
        }
        // The return value is always false; callers read ErrorLecturaIntervalo instead.
        return false;
    }
    //--------------------------------------------
    /**
     * LLena el vector de puntos que serán graficados, de acuerdo a la
     * evaluacion de la funcion en el intervalo leido previamente
     */
    void LLenarVector(int i)
    {
        // With a step of one pixel, one sample is taken per pixel column at the current escalaX.
        int nroPuntos = 1;
        // Number of pixels the range spans: escalaX 80 over [-4.2, 4.2] gives round(80 × 8.4) =
        // 672, and the loop below samples n = 0 to 670, so x runs from -4.2 up to 4.175.
        int cant = 1 * (int) Math.round(escalaX * Math.abs(xmax - xmin));
        fun[i].removeAllElements();
        fun[i].trimToSize();
        /* El numero de puntos se calcula corfme a la escala X, 
        para que los puntos queden en todos los pixeles de interes;
        */
        for (int n = 0; n < cant - 1; n++) {
            // x advances by 1 / escalaX, so the samples stay one pixel apart only at the scale
            // used when the slot was filled.
            double xval = xmin + n * nroPuntos / escalaX,
                    yval = Evaluar(xval);             // Se evalua el punto para obtener su imagen
            Double xDouble = new Double(xval);      //representa el punto
            Double yDouble = new Double(yval);

            // Reads the complex result for the current x so points with a nonzero imaginary part
            // can be dropped.
            valC = miEvaluador.getComplexValue();  //En caso de que produxca un numero imaginario
            imgValy = Math.abs(valC.im());

            // NaN, infinite or complex results are skipped, so a slot can hold fewer than cant - 1
            // pairs, or none at all.
            if (!Double.isNaN(yval) && !Double.isInfinite(yval) && (imgValy == 0.0)) {
                // Adicionar los puntos al vector
                fun[i].addElement(xDouble);
                fun[i].addElement(yDouble);
            }
        }

        fun[i].trimToSize(); // reducir el tamaño del vector a el tamaño de los datos ingresados
    }
//-------------------------------
    /**
     * Remueve todos los elementos del vector
     */
    void Borrar(int i)
    {
        // Empties the slot so Graficar skips it, because slots of size 0 or 1 are not drawn.
        fun[i].removeAllElements();
        fun[i].trimToSize();
    }
//-------------------------------
    /**
     * Metodo que se encarga de tomar el contexto grafico (Graphics) y pintar
     * con este las graficas de las funciones, los ejes en X, Y y las
     * anotaciones
     */
    void Graficar(Graphics g, int x0, int y0, int altoCanvas, int anchoCanvas)
    {
        double xa = 0, ya = 0, val;
        double xaero, yaero;
        int atx, aty, xc, yc;
        int nroPuntos = 1;
        // Axes, ticks and border are drawn first so the marker and curves paint over them.
        g.setColor(new Color(187, 187, 187));
        // Trazado de los ejes principales
        g.drawLine(x0, 50, x0, altoCanvas - 10);
        g.drawLine(10, y0, anchoCanvas - 20, y0);
        /**
         * ------Graduacion Sobre el eje X--*
         */
        if (escalaX > 5.0) {
            xa = 0;
            ya = 0;
            // Ticks fill the space right of the origin and are mirrored to the left, but only the
            // right side is labelled; with escalaX 80 and 300 pixels available, n runs from 1 to
            // 3.
            for (int n = 1; n < ((anchoCanvas - 20 - x0) / escalaX); n++) {
                atx = (int) Math.round(x0 + n * escalaX);
                aty = y0;
                xc = (int) Math.round(x0 - n * escalaX);
                yc = y0;
                g.drawLine(atx, aty - 2, atx, aty + 2);
                g.drawLine(xc, yc - 2, xc, yc + 2);
                // Anotaciones de la graduación
                g.setColor(Color.gray);
                g.setFont(ft7);
                g.drawString("" + n, atx - 2, aty + 9);
            }
        }
        /**
         * ------Graduacion Sobre el eje Y--
         */
        if (escalaY > 5.0) {
            xaero = 0;
            yaero = 0;

            // The count comes from the space above the origin and is mirrored below it; only the
            // upper ticks are labelled.
            for (int n = 1; n < (y0 - 10) / escalaY; n++) {
                atx = x0;
                aty = (int) Math.round(y0 - n * escalaY);
                xc = x0;
                yc = (int) Math.round(y0 + (n) * escalaY);

                g.drawLine(atx - 2, aty, atx + 2, aty);
                g.drawLine(xc - 2, yc, xc + 2, yc);
                // Anotaciones de la graduacion
                g.setColor(Color.gray);
                g.setFont(ft7);
                g.drawString("" + n, atx - 6 - 3, aty + 3);
            }
        }
        //borde--------------------
        g.setColor(new Color(128, 128, 128));
        g.drawLine(0, 0, anchoCanvas, 0);
        g.drawLine(0, 0, 0, altoCanvas);
        g.setColor(new Color(220, 220, 220));
        g.drawLine(0, altoCanvas, anchoCanvas, altoCanvas);
        g.drawLine(anchoCanvas, altoCanvas, anchoCanvas, 0);
        //--------------------------------------*

        //Puntos principales
        if (inicioo) {
            //-----------------------
            double tetam = Math.atan(preimag);
            // Converts the arctan value to pixels, for example preimag 1 gives atan(1) ≈ 0.7854
            // and round(80 × 0.7854) = 63 pixels above the axis.
            val = (int) Math.round(escalaY * tetam);
            // The x offset is truncated rather than rounded, so with escalaX 80, preimag 1 lands
            // 80 pixels right of the origin.
            int intc = (int) (escalaX * preimag);
            g.setColor(Color.red);
            g.fillOval(x0 + intc - 2, y0 - (int) val - 2, 4, 4);
            g.drawLine(x0 + intc, y0, x0 + intc, y0 - (int) val);
            g.drawLine(x0 + intc, y0 - (int) val, x0, y0 - (int) val);

            g.setColor(Color.black);
            g.setFont(ft10);
            int t1 = 10;
            int t2 = -28;
            // The labels move across the axes for negative values so they do not overlap the guide
            // lines.
            if (tetam < 0) {
                t1 = -5;
            }
            if (preimag < 0) {
                t2 = 5;
            }
            g.drawString("" + cortar(preimag), x0 + intc - 12, y0 + t1);
            g.drawString("" + cortar(tetam), x0 + t2, y0 - (int) val + 4);

            g.setFont(ft7);
            // Replaces any earlier error message with the value rounded to five decimals, for
            // example arctan(1.0) = 0.7854.
            infom2 = "arctan(" + 1.0 * Math.round(100000 * preimag) / 100000 + ") = " + 1.0 * Math.round(100000 * Math.atan(preimag)) / 100000;
        }
        g.setColor(Color.red);
        g.setFont(ft16);
        // The message and the title are placed at fixed offsets from the centre of the applet.
        g.drawString(infom2, x0 - 4 * 70, y0 + 150);
        g.setColor(Color.black);
        g.drawString("Valores aproximados del Arcotangente", x0 - 115, y0 - 220);
//-----------------------------------------------------------------        
        int lmnt,
                cant = (int) Math.round(escalaX * Math.abs(xmax - xmin));

        for (int p = 0; p < numfs; p++)
        {
            if (fun[p].size() > 2)
            {
                g.setColor(color[p % numfs]);
                // lmnt rises by 2 each pass, once here and once inside, so every segment joins
                // pair (x1, y1) to the next pair (x2, y2).
                for (lmnt = 0; lmnt < fun[p].size() - 3; lmnt++)
                {            // Se toman dos pares consecutivos (x, y) del vector
                    Double x1 = (Double) fun[p].elementAt(lmnt),
                            y1 = (Double) fun[p].elementAt(lmnt + 1),
                            x2 = (Double) fun[p].elementAt(lmnt + 2),
                            y2 = (Double) fun[p].elementAt(lmnt + 3);
                    // After this step lmnt is odd, so lmnt == 1 identifies the first segment and
                    // lmnt == size - 3 the last, for example size 8 gives segments at 1, 3 and 5,
                    // with 5 the last.
                    lmnt++;
                    int x01 = (int) Math.round(escalaX * x1),
                            y01 = (int) Math.round(escalaY * y1),
                            x02 = (int) Math.round(escalaX * x2),
                            y02 = (int) Math.round(escalaY * y2);
                    //-------------------------
                    if (lmnt == 1) {
                        // True draws a hollow dot for an excluded left endpoint and false a filled
                        // dot for an included one.
                        if (izqEstado[p]) {
                            g.drawOval(x0 + x01 - 2, y0 - y01 - 2, 4, 4);
                        } else {
                            g.fillOval(x0 + x01 - 2, y0 - y01 - 2, 4, 4);
                        }
                    }//si es el primer valor, graficar el punto de acuerdo a su lema
                    // The right endpoint marker uses the second pair of the last segment, which is
                    // the final sample in the slot.
                    if (lmnt == fun[p].size() - 3)//siendo o no inclluido en el intervalo
                    {
                        if (derEstado[p]) {
                            g.drawOval(x0 + x02 - 2, y0 - y02 - 2, 4, 4);
                        } else {
                            g.fillOval(x0 + x02 - 2, y0 - y02 - 2, 4, 4);
                        }
                    }//si es el ultimo valor
                    //----------------------
                    if (Math.sqrt((x01 - x02) * (x01 - x02) + (y02 - y01) * (y02 - y01)) < altoApplet / 4) {
                        // The segment is drawn only when it is shorter than a quarter of the
                        // applet height in pixels, so neighbouring points that are far apart are
                        // not joined.
                        g.drawLine(x0 + x01, y0 - y01, x0 + x02, y0 - y02);                //Graficar linea
                    }
                }
            } else if (fun[p].size() == 2) {
                // A slot with exactly one point shows a 2-pixel dot instead of a line.
                g.fillOval(x0 + (int) Math.round(((Double) fun[p].elementAt(0)).doubleValue() * escalaX) - 1, y0 - (int) Math.round(((Double) fun[p].elementAt(1)).doubleValue() * escalaY) - 1, 2, 2);
            }
        }
    }
//-----------------------------------------------------------------
    void DibujarPuntos(Graphics g, int x0, int y0)
    {
        int lmnt2, k;
        double val;
        // With two or more stored entries it compares against the last two slots; otherwise slot 0
        // is used for both, so the same readout is drawn twice in the same place.
        if (numfun > 0) {
            xmin1 = xmins[numfun - 1];
            xmax1 = xmaxs[numfun - 1];
            xmin2 = xmins[numfun];
            xmax2 = xmaxs[numfun];
            funi = lafun[numfun - 1];
            funi1 = lafun[numfun];
        } else {
            xmin1 = xmins[0];
            xmax1 = xmaxs[0];
            xmin2 = xmins[0];
            xmax2 = xmaxs[0];
            funi = lafun[0];
            funi1 = lafun[0];
        }
        //varx en el caso de dibujar los puntos delos puntos coordenados
        if (ArrastraMouse == true) {
            double varx = 0;
            // k is the mouse offset from the origin in pixels, and dividing by escalaX gives x in
            // plot units, for example 160 pixels at scale 80 gives x = 2.
            k = cx - x0;
            double x;
            x = k / escalaX;

            // The bounds are strict, so a drag exactly on an endpoint draws no readout.
            if (x > xmin1 && x < xmax1) {
                // Parsing again is needed because the evaluator holds only one expression; it
                // replaces whatever was parsed before.
                AsignarFuncion(funi);
                //-----------------valres en x, comoprbar---------------
                val = Evaluar(x);
                g.setFont(ft10);
                lmnt2 = (int) Math.round(escalaY * val);

                g.fillOval(x0 + k - 2, y0 - lmnt2 - 2, 4, 4);
                g.setColor(new Color(192, 192, 192));
                g.drawLine(x0 + k, y0 - 0, x0 + k, y0 - lmnt2);
                g.drawLine(x0 + k, y0 - lmnt2, x0 + 0, y0 - lmnt2);
                g.setColor(Color.black);

                int t1 = 10;
                int t2 = -28;
                if (val < 0) {
                    t1 = -5;
                }
                if (x < 0) {
                    t2 = 5;
                }
                //+12
                g.drawString("" + cortar(x), x0 + k - 12, y0 + t1);
                //-28
                g.drawString("" + cortar(val), x0 + t2, y0 - lmnt2 + 4);
            }
            // The second range is tested separately, so x inside both ranges gets a readout from
            // each stored expression.
            if (x > xmin2 && x < xmax2) {
                AsignarFuncion(funi1);
                //-----------------valres en x, comoprbar---------------
                val = Evaluar(x);
                g.setFont(ft10);
                lmnt2 = (int) Math.round(escalaY * val);

                g.fillOval(x0 + k - 2, y0 - lmnt2 - 2, 4, 4);
                g.setColor(new Color(192, 192, 192));
                g.drawLine(x0 + k, y0 - 0, x0 + k, y0 - lmnt2);
                g.drawLine(x0 + k, y0 - lmnt2, x0 + 0, y0 - lmnt2);
                g.setColor(Color.black);
                int t1 = 10;
                int t2 = -28;
                if (val < 0) {
                    t1 = -5;
                }
                if (x < 0) {
                    t2 = 5;
                }
                //+12
                g.drawString("" + cortar(x), x0 + k - 12, y0 + t1);
                //-28
                g.drawString("" + cortar(val), x0 + t2, y0 - lmnt2 + 4);
            }
        }
    }
//*********************************
    /**
     * Canvas donde se obtiene el contexto grafico y se llaman los metodos
     * Graficar y DibujaPuntos.
     */
    static class regionGraf extends Canvas
    {

        /**
         * Off-screen image, recreated on every paint at the applet size, not the canvas size.
         */
        private Image buffer;
        private Graphics gbuffer;

        private final GrafArcTan applet;

        regionGraf(GrafArcTan applet)
        {
            this.applet = applet;
        }

        /**
         * Calls paint directly instead of first clearing the canvas as the default update does,
         * and the image drawn over it covers that area.
         */
        public void update(Graphics g)
        {
            paint(g);
        }
//-------------------------
        public boolean mouseDrag(Event p, int ma, int m)
        {
            // Stores the pixel position and repaints; DibujarPuntos then computes the readout from
            // cx.
            applet.ArrastraMouse = true;
            applet.cx = ma;
            applet.cy = m;
            repaint();
            return true;
        }
//---
        public boolean mouseUp(Event p, int ma, int m)
        {
            // Clearing the flag makes the next repaint drop the readout.
            applet.ArrastraMouse = false;
            applet.cx = 0;
            applet.cy = 0;
            repaint();
            return true;
        }
//--
        public void paint(Graphics g)
        {
            int anchoApplet = applet.anchoApplet;
            int altoApplet = applet.altoApplet;
// Crear un buffer para la animación
            buffer = createImage(anchoApplet, altoApplet);
            gbuffer = buffer.getGraphics();
            // The origin sits at the centre of the applet, not of the canvas, so the axes shift
            // whenever the two sizes differ.
            int x0 = applet.anchoApplet / 2;
            int y0 = applet.altoApplet / 2;
            // Pintar el Canvas(lienzo) en el buffer
            setBackground(Color.white);

            // Graficar must run first, because DibujarPuntos draws the readout over the curves.
            applet.Graficar(gbuffer, x0, y0, altoApplet, anchoApplet);
            applet.DibujarPuntos(gbuffer, x0, y0);


// Copiar Buffer image(con el grafico) al Canvas
            g.drawImage(buffer, 0, 0, null);
            // Only the off-screen Graphics is released; the image is replaced on the next paint.
            gbuffer.dispose();
            applet.showStatus("Valores aproximados del Arcotangente");
        }
    }

//*********************************
    public void iniciaEvaluador(String expresion)
    {
        // Crear el objeto evaluador de JEP
        miEvaluador = new JEP();
        // Adds standard functions, constants and complex support, so getComplexValue can report
        // imaginary results that LLenarVector then filters out.
        miEvaluador.addStandardFunctions();
        miEvaluador.addStandardConstants();
        miEvaluador.addComplex(); //Ampliar las funciones

        // Extra names map to the same JEP function classes, so expressions can use either set of
        // names.
        miEvaluador.addFunction("RAIZ", new SquareRoot());

        miEvaluador.addFunction("sen", new Sine());
        miEvaluador.addFunction("asen", new ArcSine());
        miEvaluador.addFunction("senh", new SineH());
        miEvaluador.addFunction("asenh", new ArcSineH());

        miEvaluador.addFunction("angulo", new Angle());
// Definir la variable independiente con valor inicial 0
        miEvaluador.addVariable("x", 0.0);  // funcion de variable x
// Asignar la expresion al evaluador
        AsignarFuncion(expresion);
    }
//-----------------------------
    public void AsignarFuncion(String expresion)
    {
        // Replaces the previous expression; hasError reflects only this parse.
        miEvaluador.parseExpression(expresion);
        ErrorEnExpresion = miEvaluador.hasError();
    }
//---
    public double Evaluar(double valx)
    {
        // Sets x and evaluates the last parsed expression; results from complex evaluation arrive
        // as NaN or similar and are filtered by the callers.
        double rta = 0.0;
        // Cambiar el valor de la variable a evaluar en la función
        miEvaluador.addVariable("x", valx);
        // Evaluar la funcion con el nuevo valor x
        rta = miEvaluador.getValue();
        return rta;
    }

//*********************************
    /**
     * Panel creado para contener los controles, se incluyen 2 textfield de
     * entrada, 3 botones: Aceptar, Borrar y Ayuda y una etiqueta de
     * informacion
     */
    static class panelbotones extends Panel
    {

        TextField tfIntervalo;
        TextField tfFuncion;

        Label info;
        Button btnGraficar;
        Button btnBorrar;
        Button btnAyuda;
        GridBagLayout gridbag;
        GridBagConstraints restr;
        private final GrafArcTan applet;

        /**
         * Sets grid cell, span and weights on the shared constraints object; fill and anchor keep
         * their previous values unless the caller resets them.
         */
        void deRestr(GridBagConstraints gbc, int x, int y, int d, int h, int w, int t)
        {
            gbc.gridx = x;
            gbc.gridy = y;
            gbc.gridwidth = d;
            gbc.gridheight = h;
            gbc.weightx = w;
            gbc.weighty = t;
        }
        panelbotones(GrafArcTan applet)
        {
            this.applet = applet;
            tfIntervalo = new TextField("", 5);
            tfFuncion = new TextField("", 20);
            // One GridBagConstraints object is reused for every component, which works because
            // setConstraints stores a copy of it for each component.
            gridbag = new GridBagLayout();
            restr = new GridBagConstraints();
            setLayout(gridbag);

            // Label denominador
            deRestr(restr, 0, 0, 1, 1, 0, 0);
            // Row 0 holds the prompt label, and row 1 holds the preimage field under it in column
            // 0.
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            Label lblPreimagen = new Label("Escriba el valor de la preimagen del Arcotangente", Label.CENTER);
            gridbag.setConstraints(lblPreimagen, restr);
            lblPreimagen.setForeground(new Color(176, 255, 255));
            add(lblPreimagen);

            // textfield para el ingreso de la funcion
            deRestr(restr, 0, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints(tfFuncion, restr);
            add(tfFuncion);

            // Label intervalo
            deRestr(restr, 2, 0, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            Label lblIntervalo = new Label("Intervalo", Label.CENTER);
            gridbag.setConstraints(lblIntervalo, restr);
            lblIntervalo.setForeground(new Color(176, 255, 255));

            // Label de espaciado
            deRestr(restr, 1, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            Label lblEspaciado = new Label("", Label.CENTER);
            gridbag.setConstraints(lblEspaciado, restr);
            lblEspaciado.setForeground(Color.white);
            add(lblEspaciado);


            // textfield para el intervalo
            deRestr(restr, 2, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints(tfIntervalo, restr);

            // Label de espaciado
            deRestr(restr, 3, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            Label lblEspaciado2 = new Label("", Label.CENTER);
            gridbag.setConstraints(lblEspaciado2, restr);
            add(lblEspaciado2);

            // boton Graficar
            deRestr(restr, 4, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.WEST;
            btnGraficar = new Button("Aceptar");
            gridbag.setConstraints(btnGraficar, restr);
            add(btnGraficar);

            // Label divisor
            deRestr(restr, 5, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            Label lblEspaciado3 = new Label("", Label.CENTER);
            gridbag.setConstraints(lblEspaciado3, restr);
            add(lblEspaciado3);

            // boton borrar
            deRestr(restr, 6, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.WEST;
            btnBorrar = new Button("Borrar");
            gridbag.setConstraints(btnBorrar, restr);

            // Label espaciado
            deRestr(restr, 7, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            Label lblespac3 = new Label("", Label.CENTER);
            gridbag.setConstraints(lblespac3, restr);

            // boton ayuda
            deRestr(restr, 8, 1, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.WEST;
            btnAyuda = new Button("Ayuda");
            gridbag.setConstraints(btnAyuda, restr);

            // ------------------
            // Label leyenda
            deRestr(restr, 0, 2, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            Label lblerespaciado2 = new Label("Arrastre el ratón sobre la gráfica para ver las coordenadas", Label.CENTER);
            gridbag.setConstraints(lblerespaciado2, restr);
            lblerespaciado2.setForeground(Color.white);
            add(lblerespaciado2);

            // Label estatus
            deRestr(restr, 4, 0, 5, 1, 0, 0);
            // The status label spans five columns starting at column 4 in row 0 and shows errors
            // from action and LeaIntervalo.
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            info = new Label("", Label.CENTER);
            gridbag.setConstraints(info, restr);
            info.setForeground(Color.green);
            add(info);

            deRestr(restr, 0, 2, 1, 1, 0, 0);
            restr.fill = GridBagConstraints.NONE;
            restr.anchor = GridBagConstraints.EAST;
            Label lblerespaciado = new Label("                                      ", Label.CENTER);
            gridbag.setConstraints(lblerespaciado, restr);
            add(lblerespaciado);
        }
    }

    // ************************************
    public String getAppletInfo()
    {
        return "contacto@example.com";
    }
}
//------------------------------
