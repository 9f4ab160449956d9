import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

/*
 * Applet que construye un casi-polígono inscrito en un círculo para mostrar
 * el seno y el coseno de un ángulo agudo.
 */

public class Sen_CasiPol extends Applet implements Runnable {

    int anchoApplet, altoApplet, altoDeZonaDeGraficacion, 
        anchoDeZonaDeGraficacion;
    panelbotones panel = new panelbotones(this);
    regionGraf lienzo = new regionGraf(this);

    double ang = 45;    //Medida del ángulo ß en grados
    volatile boolean siga = false;

    boolean limpiar = false;
    String mensaje = "";
    int lados = 0;          //lados del polígono
    Thread runner;

    
    Color coo = new Color(150, 70, 100);

    volatile boolean sigahilo = false;
    int pausa = 2000;
    
    /**
     * 1 means the button starts a construction; 2 means it stops the one in progress.
     */
    int boton = 1;

    /**
     * Centro de graficación.
     */
    int x0, y0;
    int radio = 0;     //Radio de graficación (Radio del círculo)
    /**
     * Side count fixed when a construction starts; lados counts down from it.
     */
    int total;
    int pt1[] = new int[2];        //Puntos extremos del lado del polígono
    int pt2[] = new int[2];
    int ptm[] = new int[2];        // Punto medio del primer lado

    private Image img;             //Imagen de graficación
    private Graphics Gimg;         //Graficador de la imagen
    Dimension d;

    public void init() {

        getAppletContext().showStatus("autor_ejemplo");
        getAppletInfo();

        anchoApplet = getSize().width;
        altoApplet = getSize().height;

        setBackground(new Color(48, 104, 152));

        // Integer arithmetic truncates before Math.round sees the value, so an applet height of
        // 333 gives a drawing zone of 199.
        altoDeZonaDeGraficacion = Math.round(60 * altoApplet / 100);

        lienzo.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
        add(lienzo);    //añade la región de graficación donde se muestra la gráfica
        add(panel);

        // The offscreen image takes the canvas size set just above and keeps that size afterwards.
        d = lienzo.getSize();           //Imagen
        img = createImage(d.width, d.height);
        Gimg = img.getGraphics();

    }   //termina init

    public void start() {
        
        lienzo.repaint();
        if (runner == null);
        runner = new Thread(this);
        runner.start();
    }

    public void stop() {
        if (runner != null);
        runner.stop();
        runner = null;
    }

    /**
     * Sleeps for a milliseconds; an interruption only ends the wait early.
     */
    public void pause(int a) {
        try {
            Thread.sleep(a);
        } catch (InterruptedException e) {

        }
    }

    public boolean action(Event e, Object arg) {
        if (e.target instanceof Button) {
            if (e.target == panel.b1) {
                stop(); start(); // a new thread: no step of an earlier construction can land on this one
                if (boton == 1) {
                    siga = false;
                    sigahilo = false;
                    // With siga and sigahilo cleared, dibuPoli draws neither a side nor the
                    // closing chord.
                    dibuPoli();
                    lados = 0;
                    try {
                        // If parsing fails, ang keeps its previous value and lados is computed
                        // from it, but siga stays false so nothing is drawn.
                        ang = Double.valueOf(panel.inputC.getText()).doubleValue();
                        siga = true;
                        mensaje = "";
                    } catch (NumberFormatException a) {
                        siga = false;
                        mensaje = "Incorrecto, no es un número";
                    }
                    // Whole sides whose central angle 2ß fits in 360°: ß = 50 gives 180/50 = 3.6,
                    // so 3 sides; dibuPoli closes the leftover arc.
                    lados = (int) (180 / ang);
                    total = lados;
                    // Acute means between 0 and 90°; anything else is rejected.
                    if (siga && (ang >= 90 || !(ang > 0))) {
                        siga = false;
                        mensaje = "No es la medida de un ángulo agudo";
                    }
                    if (siga) {
                        limpiar = true;

                        // The thread in run starts drawing as soon as it sees this flag.
                        sigahilo = true;

                        boton = 2;
                        panel.b1.setLabel("Parar construcción");
                        // Wider angles go slower: 45° gives 1000 ms per side, 30° gives 666 ms.
                        pausa = (int) (1000 * ang / 45.0);
                    }
                    panel.info.setText(mensaje);
                    lienzo.repaint();
                } else {
                    // Stop: clears the flags that keep the side loop running and makes the next
                    // paint wipe the image.
                    boton = 1;
                    panel.b1.setLabel("Iniciar construcción");
                    siga = false;
                    sigahilo = false;

                    lados = 0;
                    int z = 0;

                    limpiar = true;
                    lienzo.repaint();
                    pause(50);

                }

            }

        }

        return true;
    }
    
    /**
     * Worker loop: each pass picks a new side colour with red fixed at 180 and green and blue in
     * 25..124, and draws only while sigahilo is set.
     */
    public void run(){
        int v, w;
        while (true){
            v = 25 + (int) (100*Math.random());
            w = 25 + (int) (100*Math.random());
            coo = new Color(180, v, w);
            if (sigahilo) {
                dibuPoli();
            }
            
        }
    }

    /**
     * Rounds to five decimals, so 0.7071068 becomes 0.70711.
     */
    public double redondear(double d) {
        d = Math.round(d * 100000) / (100000.0);
        return d;
    }

    /**
     * Dibuja el polígono
     */
    public void dibuPoli() {
        // Each pass draws the chord for side number total - lados. The angle sent to girar,
        // ang·k·π/90, is 2·ang·k degrees in radians, because a chord's central angle is twice the
        // inscribed angle ß. With ß = 45, the vertices fall at 0°, 90°, 180° and 270°.
        while (siga && lados > 0 && sigahilo) {
            if (total == lados - 1) {
                lienzo.repaint();
            }
            pt1 = girar(radio, ang * (total - lados) * Math.PI / 90.0, x0 + radio, y0);
            pt2 = girar(radio, ang * (total - lados + 1) * Math.PI / 90.0, x0 + radio, y0);
            // First side: its midpoint lies r·cos ß from the centre and r·sin ß from pt1, which
            // are the cos and sin segments drawn in Graficar. With r = 100 and ß = 30, these are
            // about 86 and 50 px.
            if (lados == total) {
                ptm[0] = (pt1[0] + pt2[0]) / 2;
                ptm[1] = (pt1[1] + pt2[1]) / 2;
              pause(500);
            }
            lienzo.repaint();
            pause(pausa);
            // Last side: restores the start button and parks ptm on the first vertex; siga false
            // ends the loop after the decrement.
            if (lados == 1) {
                siga = false;
                mensaje = "";
                ptm[0] = x0 + radio;
                ptm[1] = y0;
                panel.b1.setLabel("Iniciar construcción");
                boton = 1;
            }
            lados--;
        }
        // When 180/ang has a fraction, the whole sides stop short of the first vertex, and this
        // draws the remaining chord back to (x0 + radio, y0) once, unless Parar cleared sigahilo.
        // With ß = 50, three sides cover 300° and this chord spans the last 60°.
        if (sigahilo && 180 / ang - (int) (180 / ang) != 0) {
            sigahilo = false;
            pt1 = girar(radio, ang * total * Math.PI / 90.0, x0 + radio, y0);
            pt2[0] = x0 + radio;
            pt2[1] = y0;
            lienzo.repaint();
            pause(2000);
        }
    }

    /**
     * Calcula el punto a distancia r del centro (x0, y0) con el ángulo a.
     * @param r radio (distancia hacia el nuevo punto)
     * @param a ángulo del nuevo punto
     * @param px1 coordenada x de referencia (no influye en el resultado)
     * @param py1 coordenada y de referencia (no influye en el resultado)
     * @return coordenadas x, y del nuevo punto
     */
    public int[] girar(int r, double a, int px1, int py1) {
        int px2 = 0;
        int py2 = 0;
        int[] pt = new int[2];
        px1 = px1 - x0;
        py1 = py1 - y0;
        // Screen y grows downward, so increasing angles place vertices clockwise on screen; the
        // casts truncate toward zero.
        px2 = (int) (r * Math.cos(a));
        py2 = (int) (r * Math.sin(a));
        px2 += x0;
        py2 += y0;
        pt[0] = px2;
        pt[1] = py2;
        return pt;

    }

    /**
     * Clase para manejar la zona donde se grafica.
     */
    class regionGraf extends Canvas {
        Point punto;
        regionGraf(Sen_CasiPol obj1) {

            punto = new Point(1000, 1000);

        }   //termina constructor de regionGraf

        /**
         * Returning false leaves the event unhandled, so AWT passes it on to the container.
         */
        public boolean mouseDrag(Event event, int x, int y) {  //mouseDrag
            lienzo.punto = new Point(x, y);
            lienzo.repaint();
            return false;
        }   
        
        public boolean mouseDown(Event event, int x, int y) {
            lienzo.punto = new Point(x, y);
            lienzo.repaint();
            return false;
        }
       
        /**
         * Paints without the usual clear to avoid flicker; the offscreen image already holds
         * everything drawn so far.
         */
        public void update(Graphics gV) {
            paint(gV);
        }
      
        public void paint(Graphics gV) { //paint

            // Sides accumulate in the offscreen image, which is only wiped when limpiar is set.
            Graficar(Gimg);
            gV.drawImage(img, 0, 0, this);
        }

        /**
         * Función para graficar las rectas.
         * 
         * @param gV graficador de la imagen
         */
        void Graficar(Graphics gV) {

            Font fuenteCorpus = new Font("Times", Font.PLAIN, 12);
            double h = 0;
            setBackground(Color.white);
            int ancho = getSize().width;
            int alto = getSize().height;
            // The centre follows the current canvas size on every paint.
            x0 = ancho/2;
            y0 = alto/2;

            gV.setColor(coo);
            gV.drawLine(pt1[0], pt1[1], pt2[0], pt2[1]);
            // The cos and sin overlay appears only while the first side is current.
            if (lados == total && siga && lados > 1) {                    //Primer lado del polígono
                //Recta coseno
                gV.setColor(new Color(200, 0, 0));
                gV.drawLine(x0, y0, ptm[0], ptm[1]);
                gV.drawString("cos (ß) = " + redondear(Math.cos(ang*Math.PI/180)), x0 + radio + 20, y0 - 30);
                //Recta seno
                gV.setColor(new Color(0, 110, 0));
                gV.drawLine(pt1[0], pt1[1], ptm[0], ptm[1]);
                gV.drawString("sen (ß) = " + redondear(Math.sin(ang*Math.PI/180)), x0 + radio + 20, y0 + 10);
                //información general
                gV.setColor(Color.black);
                gV.drawLine(x0,y0,x0+radio,y0);
                gV.drawString("ß",x0+20,y0+13);
                gV.drawString("ß = " + ang + "°",x0 + radio + 20, y0 + 50);
                
            }
            // Runs after the side and overlay are drawn, so a pass with limpiar set ends with them
            // wiped; the frame and circle drawn below always remain.
            if (limpiar) {
                gV.setColor(Color.white);
                gV.fillRect(0, 0, ancho, alto);
                limpiar = false;
            }

            gV.setColor(Color.black);
            gV.drawLine(0,0,ancho,0);          //Borde arriba y izquierda
            gV.drawLine(0,0,0,alto);        
            gV.setColor(new Color(220,220,220));
            gV.drawLine(0,alto,ancho,alto);   //Borde abajo y derecha
            gV.drawLine(ancho,alto,ancho,0);
            gV.setColor(Color.black);
            
            // radio is only set here, so girar needs one paint first, and start() requests that
            // paint. A 400×200 canvas gives radio 90.
            radio = Math.min(x0,y0) - 10;
            gV.drawOval(x0 - radio,y0-radio,2*radio,2*radio);
            
        }      
    }       //termina clase regionGraf

    /**
     * Clase para manejar el panel de botones.
     */
    class panelbotones extends Panel {

        TextField inputC;
        Label info, info2;
        Button b1, b2;
        List lista;

        GridBagLayout gridbag;
        GridBagConstraints restr;

        /**
         * Weights are taken as ints, so only whole weights are possible.
         */
        void deRestr(GridBagConstraints r, int gx, int gy, int gw, int gh,
                int wx, int wy) {

            r.gridx = gx;           //columna
            r.gridy = gy;           //línea
            r.gridwidth = gw;       //ancho (cuántas columnas)
            r.gridheight = gh;     //alto (cuántas líneas)
            r.weightx = wx;
            r.weighty = wy;

        }

        panelbotones(Sen_CasiPol padre) {
            
            inputC = new TextField("45");
            gridbag = new GridBagLayout();
            // The grid has five columns: the title, button and messages span all five, the prompt
            // takes three, and the text field takes the last two.
            restr = new GridBagConstraints();
            setLayout(gridbag);                    // Asigna el gridbag como
                                                   // layout del panel
            setBackground(new Color(48, 104, 152));
            //Label
            deRestr(restr, 0, 0, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            Label l1 = new Label("DETERMINACIÓN DEL SENO Y COSENO DE UN ÁNGULO AGUDO UTILIZANDO UN CASI-POLÍGONO", Label.CENTER);
            gridbag.setConstraints(l1, restr);
            l1.setForeground(Color.white);
            add(l1);
            //Label
            deRestr(restr, 0, 1, 3, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            Label l2 = new Label("Indique la medida en grados de un ángulo agudo ( ß ): ", Label.CENTER);
            gridbag.setConstraints(l2, restr);
            l2.setForeground(new Color(176, 255, 255));
            add(l2);
            //TextField
            deRestr(restr, 3, 1, 2, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints(inputC, restr);
            inputC.setForeground(Color.black);
            inputC.setBackground(new Color(255,255,255));
            add(inputC);
            //Button
            
            deRestr(restr, 0, 3, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.NORTH;

            b1 = new Button("Iniciar construcción");
            gridbag.setConstraints(b1, restr);
            b1.setBackground(new Color(80,108,128));
            b1.setForeground(new Color(176, 255, 255));
            b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            
            add(b1);

            //Label
            deRestr(restr, 0, 5, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            info = new Label(padre.mensaje, Label.CENTER);
            gridbag.setConstraints(info, restr);
            info.setForeground(new Color(255,200,200));
            add(info);
            //Label
            deRestr(restr, 0, 6, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            info2 = new Label("Realizado por Autor Ejemplo", Label.CENTER);
            gridbag.setConstraints(info2, restr);
            info2.setForeground(new Color(255,200,200));
            add(info2);


        }    //termina panelbotones

        public void update(Graphics gV) {
            paint(gV);
        }

        public void paint(Graphics gV) {
            int ancho = getSize().width;
            int alto = getSize().height;
        }

    }    //termina clase panelbotones

    public String getAppletInfo() {
        return "autor_ejemplo";
    }

    /**
     * 5 px at the top and 10 px on the other sides.
     */
    public Insets getInsets() {
        return new Insets(5, 10, 10, 10);
    }

}      //termina clase Sen_CasiPol
