/*
 * Builds a regular polygon inscribed in a circle, one side at a time, from an angle ß whose
 * multiples divide 180° exactly, and shows that the first side yields r·cos ß and r·sin ß. A click
 * on the button runs action, which checks the input and sets the shared flags; the runner thread's
 * run loop then calls dibuPoli, which computes each side's end points with girar and asks the
 * canvas to repaint. regionGraf draws into an off-screen image and copies it to the screen. Both
 * threads share siga, sigahilo, lados, total and the point arrays, and dibuPoli reads x0, y0 and
 * radio as the most recent paint left them.
 */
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

public class Sen_poliArq extends Applet implements Runnable {

    int anchoApplet, altoApplet, altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion;
    panelbotones panel = new panelbotones(this);
    regionGraf lienzo = new regionGraf(this);
    /**
     * Half the central angle of each side: vertex k sits at 2ß·k degrees, so ß = 30 gives 180/30 =
     * 6 sides at 0°, 60°, …, 300°.
     */
    double ang = 45;    //Medida del ángulo ß en grados
    /**
     * True while a valid construction is running; volatile because the event thread writes it and
     * the runner thread reads it.
     */
    volatile boolean siga = false;

    /**
     * One-shot request to wipe the image; Graficar clears it after the wipe.
     */
    boolean limpiar = false;
    String mensaje = "";
    /**
     * Sides still to draw; dibuPoli counts it down from total to 0.
     */
    int lados = 0;          //lados del polígono
    Thread runner;

    
    /**
     * Color of the side being drawn; run picks a new one on every pass.
     */
    Color coo = new Color(150, 70, 100);

    volatile boolean sigahilo = false;
    /**
     * Milliseconds between sides, set to 1000·ß/45, so ß = 45 waits 1000 ms and ß = 30 waits 666
     * ms.
     */
    int pausa = 2000;
    
    /**
     * 1 while idle (the button starts a construction), 2 while building (the button stops it).
     */
    int boton = 1;

    /**
     * Centro de graficación.
     */
    int x0, y0;
    int radio = 0;     //Radio de graficación (Radio del círculo)
    /**
     * Number of sides of the current polygon, kept so that total − lados gives the index of the
     * side being drawn.
     */
    int total;
    int pt1[] = new int[2];        //Puntos extremos del lado del polígono
    int pt2[] = new int[2];
    /**
     * Midpoint of the first side: its distance to the center is r·cos ß and its distance to pt1 is
     * r·sin ß.
     */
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

        // The drawing area takes 60% of the applet's height, in integer arithmetic: 500 px gives
        // 300 and 333 px gives 199.
        altoDeZonaDeGraficacion = Math.round(60 * altoApplet / 100);

        lienzo.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
        add(lienzo);    //añade la región de graficación donde se muestra la gráfica
        add(panel);

        d = lienzo.getSize();           //Imagen
        // The off-screen image matches the canvas size fixed just above, so the canvas must be
        // resized before this line.
        img = createImage(d.width, d.height);
        Gimg = img.getGraphics();

    }   //termina init

    /**
     * The repaint gives Graficar the chance to set x0, y0 and radio before dibuPoli needs them.
     */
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

    public void pause(int a) {
        try {
            Thread.sleep(a);
        } catch (InterruptedException e) {

        }
    }

    /**
     * Only button b1 is handled, and returning true marks every event as consumed.
     */
    public boolean action(Event e, Object arg) {
        if (e.target instanceof Button) {
            if (e.target == panel.b1) {
                stop(); start(); // a new thread: no step of an earlier construction can land on this one
                if (boton == 1) {
                    siga = false;
                    sigahilo = false;
                    // With siga and sigahilo both cleared, this call returns at once without
                    // drawing anything.
                    dibuPoli();
                    lados = 0;
                    double n=0.0;
                    try {
                        ang = Double.valueOf(panel.inputC.getText()).doubleValue();
                        siga = true;
                        mensaje = "";
                    } catch (NumberFormatException a) {
                        siga = false;
                        mensaje = "Incorrecto, no es un número";
                    }
                    // The angle is accepted only if 180/ß is a whole number and ß is above 0 and
                    // below 90: 45 gives 4 sides, while 50 gives 3.6 and is rejected. A failed
                    // parse leaves ang at its old value, but siga is false by then, so nothing
                    // runs. A NaN input is rejected by !(ang > 0).
                    n = 180 / ang;
                    lados = (int) (n);
                    total = lados;
                    // ß must also lie between 0 and 90.
                    if (siga && (n - (int)(180 / ang) != 0 || ang >= 90 || !(ang > 0))) {
                        siga = false;
                        mensaje = "No es la medida de un ángulo de Árquimedes";
                    }
                    if (siga) {
                        limpiar = true;

                        boton = 2;
                        panel.b1.setLabel("Parar construcción");
                        pausa = (int) (1000 * ang / 45.0);

                        // Set last: the runner reads this volatile flag, so the label, boton and
                        // pausa written before it are visible to that thread once it starts
                        // drawing.
                        sigahilo = true;
                    }
                    panel.info.setText(mensaje);
                    lienzo.repaint();
                } else {
                    // The stop branch clears both flags, which ends dibuPoli's loop after its
                    // current pause, and asks for the image to be wiped.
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
     * Runs until stop replaces the thread; while both flags are false, each call to dibuPoli
     * returns at once and the loop spins on.
     */
    public void run(){
        int v, w;
    
        while (true){     
            // Green and blue fall in 50–149, with red fixed at 180.
            v = 50 + (int) (100*Math.random());
            w = 50 + (int) (100*Math.random());
            coo = new Color(180, v, w);
            dibuPoli();      
            
        }    
    }
    
    /**
     * Rounds to five decimals: cos 45° = 0.7071067… gives 70710.67…, which rounds to 70711 and
     * returns 0.70711.
     */
    public double redondear(double d) {
        d = Math.round(d * 100000) / (100000.0);


        return d;
    }

    /**
     * Dibuja el polígono
     */
    public void dibuPoli() {
        while (siga && lados > 0 && sigahilo) {
            if (total == lados - 1) {
                lienzo.repaint();
            }
            // Side k runs from angle 2ß·k to 2ß·(k+1) degrees; ang·PI/90 is 2ß converted to
            // radians.
            pt1 = girar(radio, ang * (total - lados) * Math.PI / 90.0, x0 + radio, y0);
            pt2 = girar(radio, ang * (total - lados + 1) * Math.PI / 90.0, x0 + radio, y0);
            // On the first side the midpoint is stored, and there is an extra half-second pause
            // while Graficar shows the sine and cosine segments.
            if (lados == total) {
                ptm[0] = (pt1[0] + pt2[0]) / 2;
                ptm[1] = (pt1[1] + pt2[1]) / 2;
                pause(500);
            }
            lienzo.repaint();
            pause(pausa);
            // After the last side the construction ends by itself and the button returns to start
            // mode.
            if (lados == 1) {
                siga = false;
                mensaje = "";
                panel.b1.setLabel("Iniciar construcción");
                boton = 1;
                ptm[0] = x0 + radio;
                ptm[1] = y0;
            }
            lados--;
        }
    }

    /**
     * Returns the point at distance r and angle a (radians) from the center (x0, y0), with the int
     * casts truncating toward zero. Since screen y grows downward, growing angles turn clockwise:
     * r = 110 and a = PI/2 give (x0, y0 + 110).
     */
    public int[] girar(int r, double a, int px1, int py1) {
        int px2 = 0;
        int py2 = 0;
        int[] pt = new int[2];
        px1 = px1 - x0;
        py1 = py1 - y0;
        px2 = (int) (r * Math.cos(a));
        py2 = (int) (r * Math.sin(a));
        px2 += x0;
        py2 += y0;
        pt[0] = px2;
        pt[1] = py2;
        return pt;

    }

    class regionGraf extends Canvas {
        Point punto;
        regionGraf(Sen_poliArq obj1) {

            punto = new Point(1000, 1000);

        }   //termina constructor de regionGraf

        /**
         * Records the pointer position and repaints; returning false lets the event continue up
         * the component hierarchy.
         */
        public boolean mouseDrag(Event event, int x, int y) {  //mouseDrag
            lienzo.punto = new Point(x, y);
            lienzo.repaint();
            
            return false;
        }   //termina mouseDrag

        public boolean mouseDown(Event event, int x, int y) {
            lienzo.punto = new Point(x, y);           
            lienzo.repaint();
            return false;
        }
  
        /**
         * Calls paint without clearing the background, so the off-screen image is not erased and
         * sides from earlier repaints stay visible.
         */
        public void update(Graphics gV) {
            paint(gV);
        }
       
        public void paint(Graphics gV) { //paint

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
            // The center and radius are recomputed from the canvas size on every paint; see the
            // radio assignment below.
            x0 = ancho / 2;
            y0 = alto / 2;

            gV.setColor(coo);
            gV.drawLine(pt1[0], pt1[1], pt2[0], pt2[1]);
            // Labels appear only while the first side is current, which is the interval from its
            // repaint to lados-- in dibuPoli.
            if (lados == total && siga && lados > 1) {                    //Primer lado del polígono
                //Recta coseno
                gV.setColor(new Color(200, 0, 0));
                gV.drawLine(x0, y0, ptm[0], ptm[1]);
                gV.drawString("cos (ß) = " + redondear(Math.cos(ang * Math.PI / 180)), x0 + radio + 20, y0 - 30);
                //Recta seno
                gV.setColor(new Color(0, 110, 0));
                gV.drawLine(pt1[0], pt1[1], ptm[0], ptm[1]);
                gV.drawString("sen (ß) = " + redondear(Math.sin(ang * Math.PI / 180)), x0 + radio + 20, y0 + 10);
                //información general
                gV.setColor(Color.black);
                gV.drawLine(x0, y0, x0 + radio, y0);
                gV.drawString("ß", x0 + 20, y0 + 13);
                gV.drawString("ß = " + ang + "°", x0 + radio + 20, y0 + 50);

            }
            // The wipe comes after the side is drawn, so a cleared image keeps only the border and
            // circle drawn below.
            if (limpiar) {
                gV.setColor(Color.white);
                gV.fillRect(0, 0, ancho, alto);
                limpiar = false;
            }

            gV.setColor(Color.black);
            gV.drawLine(0, 0, ancho, 0);          //Borde arriba y izquierda
            gV.drawLine(0, 0, 0, alto);
            gV.setColor(new Color(220, 220, 220));
            gV.drawLine(0, alto, ancho, alto);   //Borde abajo y derecha
            gV.drawLine(ancho, alto, ancho, 0);
            gV.setColor(Color.black);

            // Leaves a 10 px margin: a 400×240 canvas gives center (200, 120) and radius 110.
            radio = Math.min(x0, y0) - 10;
            gV.drawOval(x0 - radio, y0 - radio, 2 * radio, 2 * radio);            
 
        }      
    }       //termina clase regionGraf

    class panelbotones extends Panel {

        TextField inputC;
        Label info, info2;
        Button b1, b2;
        List lista;

        GridBagLayout gridbag;
        GridBagConstraints restr;

        /**
         * Fills the position, span and weights of the shared constraints object. Reusing one
         * object is possible because GridBagLayout.setConstraints stores a copy.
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

        panelbotones(Sen_poliArq padre) {
            
            inputC = new TextField("45");
            gridbag = new GridBagLayout();
            // Rows: title on row 0 across 5 columns, prompt (3 columns) and text field (2) on row
            // 1, button on row 3, message on row 5, credits on row 6.
            restr = new GridBagConstraints();
            setLayout(gridbag);                    // Asigna el gridbag como
                                                   // layout del panel
            setBackground(new Color(48, 104, 152));
            //Label
            deRestr(restr, 0, 0, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            Label l1 = new Label("DETERMINACIÓN DEL SENO Y COSENO DE UN ÁNGULO DE ARQUÍMEDES UTILIZANDO UN POLÍGONO", Label.CENTER);
            gridbag.setConstraints(l1, restr);
            l1.setForeground(Color.white);
            add(l1);
            //Label
            deRestr(restr, 0, 1, 3, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            Label l2 = new Label("Indique la medida en grados del ángulo de Arquimedes ( ß ): ", Label.CENTER);
            gridbag.setConstraints(l2, restr);
            l2.setForeground(new Color(176, 255, 255));
            add(l2);
            //TextField
            deRestr(restr, 3, 1, 2, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints(inputC, restr);
            inputC.setForeground(Color.black);
            inputC.setBackground(new Color(255, 255, 255));
            add(inputC);
            //Button          
            deRestr(restr, 0, 3, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.NORTH;

            b1 = new Button("Iniciar construcción");
            gridbag.setConstraints(b1, restr);
            b1.setBackground(new Color(80, 108, 128));
            b1.setForeground(new Color(176, 255, 255));
            b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

            add(b1);

            //Label
            deRestr(restr, 0, 5, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            info = new Label(padre.mensaje, Label.CENTER);
            gridbag.setConstraints(info, restr);
            info.setForeground(new Color(255, 200, 200));
            add(info);
            //Label
            deRestr(restr, 0, 6, 5, 1, 0, 0);
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

            info2 = new Label("Realizado por Autor Ejemplo", Label.CENTER);
            gridbag.setConstraints(info2, restr);
            info2.setForeground(new Color(255, 200, 200));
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
     * Leaves margins of 5 px at the top and 10 px on the other sides around the canvas and the
     * panel.
     */
    public Insets getInsets() {
        return new Insets(5, 10, 10, 10);
    }

}      //termina clase Sen_poliArq
