/*
 * An AWT applet that takes an acute angle in degrees, shows its radian value and draws the
 * construction on a circle. init stacks a drawing canvas above an input panel. Pressing the
 * panel's button calls action, which parses and checks the angle, sets the shared flags siga and
 * limpiar, updates the message label and asks the canvas to repaint. The canvas's paint reads the
 * applet's fields to draw the circle, the angle's rays, an arrow, the text and the straight
 * segment. It then re-enables the button and clears siga, so each press draws the construction
 * once.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

public class Ang_rad extends Applet {

	int anchoApplet, altoApplet;
	int altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion;

	panelbotones panel = new panelbotones(this); 
	regionGraf lienzo = new regionGraf(this);
	double ang=45;
	boolean siga=false, limpiar=false;
	String mensaje ="";
	int lados=0;
	Color coo = new Color(225,100,100);

	int pantalla=0;
	/**
	 * paint recomputes the centre and radius on every repaint; girar relies on x0 and y0 already
	 * being set.
	 */
	int x0, y0, radio=0;

	int total;
	int pt1[] = new int[2], pt2[] = new int[2];



	public void init() {

	getAppletContext().showStatus("jperez"); 
	getAppletInfo();

        anchoApplet = this.getSize().width;
        altoApplet = this.getSize().height;

        setBackground(new Color(48,104,152));  

        // Construir la zona de graficación en forma de un lienzo
        // El siguiente lienzo ocupará el 60% de la altura del applet. 
        altoDeZonaDeGraficacion = Math.round(60*altoApplet/100);
        lienzo.resize((anchoApplet-10),altoDeZonaDeGraficacion);
        add(lienzo); 

     	add(panel);
}

    /**
     * Runs for every AWT action event but only handles the b1 button, and it always returns true.
     */
    public boolean action (Event event, Object obj) {
	if ((event.target instanceof Button) && (event.target==panel.b1)) {

		siga=false;
		limpiar=true;
		pantalla=0;



		// If parsing fails, ang keeps its previous value, and lados below is still computed from
		// that value.
		try {ang=(Double.valueOf(panel.inputC.getText())).doubleValue();
			siga=true; mensaje="";}
		catch (NumberFormatException nfe) {
			siga=false;
			mensaje="Incorrecto, no es un número";}

		// The number of times the angle fits in 180 degrees. For example, 45 gives 4, and 50 gives
		// 3 after the cast truncates.
		lados = (int)(180.0/ang);
		total=lados;	



		// Values of 90 or more are rejected here. No other range check is made.
		if ((siga) && (ang>=90.0)){
			siga=false;
			mensaje="No es la medida de un ángulo agudo";
			}



		if (siga) {
			limpiar=true;
			pantalla=1;
			// The button stays disabled until the canvas's paint has drawn the construction and
			// re-enables it.
			panel.b1.disable();

			mensaje="Recuerde la fórmula de conversión es: 180° = PI radianes";
			}

		panel.info.setText(mensaje);

		// limpiar is true at this point, so the canvas is wiped even when the input was rejected
		// and nothing new is drawn.
		lienzo.repaint();

	}
        return true;
    }




	 static class regionGraf extends Canvas {
		private final Ang_rad applet;

	
	 Point punto ; 

	regionGraf(Ang_rad applet) {
	 this.applet  = applet;
   	punto = new Point(1000,1000);} 

	/**
	 * Mouse drag and press both store the pointer position and repaint. Returning false lets the
	 * event continue to other handlers.
	 */
	public boolean mouseDrag(Event evt, int x, int y) {
	 	applet.lienzo.punto = new Point(x,y);
		applet.lienzo.repaint();
		return false;
		}

	public boolean mouseDown(Event evt, int x, int y) {
	 	applet.lienzo.punto = new Point(x,y);
		applet.lienzo.repaint();
		return false;
		}

	/**
	 * Calling paint directly skips AWT's default clearing, so old drawings remain unless limpiar
	 * requests a wipe.
	 */
	public void update(Graphics g) {
  		paint(g);
		}


	public void paint(Graphics g) {

	Font fuente = new java.awt.Font("Times", Font.PLAIN, 12); 

	double dA=0.0;

	this.setBackground(Color.white);
   	int width =  getSize().width;
   	int height =  getSize().height; // height = alto


	//ubicar el centro del dibujo
 	applet.x0=width/2 -180;
   	applet.y0= height/2;   

	//para poder llamar varias veces sin acumular
	if (applet.limpiar) {

	g.setColor(Color.white);
	g.fillRect(0, 0, width, height);
	// Resetting the flag means a later repaint, such as one triggered by the mouse, does not erase
	// the canvas again.
	applet.limpiar=false;}


	//bordes superior e izquierdo en negro
	g.setColor(Color.black);
	g.drawLine(0,0,width,0);
  	g.drawLine(0,0,0,height);


	//dos borde mas
	g.setColor(new Color(220,220,220));
   g.drawLine(0,height,width,height);
	g.drawLine(width,height,width,0);


        //selecion de tamaño adecuado al tamaño

        applet.radio = Math.min( applet.x0,  applet.y0)-10;

        if (applet.siga == true) {

		//pinte el círculo
		g.setColor(Color.black);

		// The black arc leaves a gap of ang degrees centred on the positive x axis. For 45 it
		// starts at 22 and sweeps 315 degrees.
		g.drawArc( applet.x0 -  applet.radio,  applet.y0 -  applet.radio, 2*  applet.radio ,2*  applet.radio, (int)(applet.ang/2),360-(int)(applet.ang));


		//pinte el ángulo agudo
		double angle1=applet.ang*Math.PI/360;
		double radianes=2*Math.PI-applet.ang*Math.PI/360;

		int sube1[]=new int[2];
		int sube2[]=new int[2];

		sube1=applet.girar(applet.radio,angle1,applet.x0+applet.radio,applet.y0);
		int p1=sube1[0];
		int p2=sube1[1];
		g.drawLine(applet.x0,applet.y0,p1,p2);


		sube2=applet.girar(applet.radio,radianes,applet.x0+applet.radio,applet.y0);
		p1=sube2[0];
		p2=sube2[1];

		g.drawLine(applet.x0,applet.y0,p1,p2);

		g.drawString("ß",applet.x0+12,applet.y0+4);



		//ahora la flechas 
		g.drawLine(applet.x0+applet.radio+20,applet.y0-20,applet.x0+applet.radio+100-10,applet.y0-20);
		g.drawLine(applet.x0+applet.radio+20,applet.y0+20,applet.x0+applet.radio+100-10,applet.y0+20);

		g.drawLine(applet.x0+applet.radio+100-10+20,applet.y0,applet.x0+applet.radio+100-20,applet.y0-30);
		g.drawLine(applet.x0+applet.radio+100-10+20,applet.y0,applet.x0+applet.radio+100-20,applet.y0+30);



		//ahora el texto

		double an=applet.redondear2(applet.ang*Math.PI/180);
		String info="La medida de este segmento es "+an+"...";
		g.drawString(info,applet.x0+applet.radio+140,applet.y0+50);

   		g.drawString("Por lo tanto, ß mide aproximadamente "+applet.redondear((applet.ang*Math.PI/180.0))+" rad",applet.x0+applet.radio+140,applet.y0+90);


		//ahora dibuje el arco

     		g.setColor(Color.red);

      		// Red arc over the gap. For 45 it starts at (int)337.5 = 337 and sweeps 45 degrees.
      		// The second arc, one pixel smaller, thickens the line.
      		g.drawArc(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio,2*applet.radio,(int)(360-applet.ang/2),(int)(applet.ang));
      		g.drawArc(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio-1,2*applet.radio-1,(int)(360-applet.ang/2),(int)(applet.ang));



		//ahora dibuje el segmento que tiene la misma medida
	
		g.drawLine(applet.x0+applet.radio+130,applet.y0,applet.x0+applet.radio+130+(int)((applet.ang*Math.PI/180.0)*applet.radio),applet.y0);
    		g.drawLine(applet.x0+applet.radio+130,applet.y0-1,applet.x0+applet.radio+130+(int)((applet.ang*Math.PI/180.0)*applet.radio),applet.y0-1);
		applet.panel.b1.enable();
		applet.siga=false;
		}

	}
 }


    static class panelbotones extends Panel{
	private final Ang_rad applet;

	TextField inputC;
	Label info, info2;
	Button b1, b2;
	List lista;

	GridBagLayout gridbag;
	GridBagConstraints restr;

        /**
         * Sets only the grid cell, span and weights on the shared constraints object. fill and
         * anchor keep their earlier values, so each row sets them again. setConstraints copies the
         * object, so reusing it is harmless.
         */
        void deRestr(GridBagConstraints restr, 
			 int x,int y,int w, int h, int wX, int wY){
        restr.gridx=x;
        restr.gridy=y;
        restr.gridwidth=w;
        restr.gridheight=h;
        restr.weightx=wX;
        restr.weighty=wY;}

	panelbotones (Ang_rad applet ) {

            super();
  	    this.applet = applet;

	    // Default angle shown before the first press.
	    inputC= new TextField("45");

	    gridbag = new GridBagLayout();
            restr   = new GridBagConstraints();
            this.setLayout(gridbag);
            this.setBackground(new Color(48,104,152));  

        
        //restricción de la primera fila
        deRestr(restr,0,0,5,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
        restr.anchor=GridBagConstraints.EAST;
        // declaración del contenido 
        Label l0=new Label("CONVERSIÓN DE GRADOS A RADIANES UTILIZANDO UN CÍRCULO DE RADIO 1",Label.CENTER);
	
        // construcción de la primera fila
        gridbag.setConstraints(l0,restr);
        l0.setForeground(Color.white);
        this.add(l0);

	//segunda fila
        deRestr(restr,0,1,3,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
        restr.anchor=GridBagConstraints.EAST;
        // declaración del contenido 
        Label l1=new Label("Indique la medida en grados de un ángulo agudo: ",Label.CENTER);
	
        // construcción de la segunda fila
        gridbag.setConstraints(l1,restr);
        l1.setForeground(new Color(176,255,255));
        this.add(l1);


        deRestr(restr,3,1,2,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
  	    // la siguiente opción no aplicaría porque se ha cambiado fill
        restr.anchor=GridBagConstraints.EAST;
        // en esta ocasión el contenido es el input del ángulo
        gridbag.setConstraints(inputC,restr);
        inputC.setForeground(Color.black);
	    inputC.setBackground(new Color(255,255,255));
	    this.add(inputC);


	    //botones

	    deRestr(restr,0,3,5,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
        restr.anchor=GridBagConstraints.NORTH;

		// b1
		b1 = new Button("Iniciar construcción");
        gridbag.setConstraints(b1,restr);
        b1.setBackground(new Color(80,108,128));
        b1.setForeground(new Color(176,255,255));
	    b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	    this.add(b1);


		//final

	    deRestr(restr,0,5,5,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
        restr.anchor=GridBagConstraints.EAST;

	    // This label is where action later writes the error or hint text.
	    info=new Label(applet.mensaje,Label.CENTER);
        gridbag.setConstraints(info,restr);
        info.setForeground(new Color(255,200,200));
        this.add(info);

	    deRestr(restr,0,6,5,1,0,0);
        restr.fill = GridBagConstraints.HORIZONTAL;
        restr.anchor=GridBagConstraints.EAST;

	    info2=new Label("Realizado por Juan Pérez Mora",Label.CENTER);
        gridbag.setConstraints(info2,restr);
        info2.setForeground(new Color(255,200,200));
        this.add(info2);

		}

	 public void update(Graphics g) {
  		paint(g);
		}	

	 /**
	  * Only reads the panel's size and draws nothing, so the panel shows just its components and
	  * background.
	  */
	 public void paint(Graphics g) {

	    int width =  getSize().width;
    	 int height =  getSize().height;

	}
    }


    public String getAppletInfo() {
	return "jperez";
    }


    /**
     * Leaves 5 pixels at the top and 10 pixels on the other sides around the canvas and panel.
     */
    public Insets getInsets() {
        return new Insets(5,10,10,10);
    }

	/**
	 * The result depends only on radio, angulo, x0 and y0: the point is the centre plus
	 * (radio·cos, radio·sin), truncated toward zero. For example, radio 110 and 0.3927 rad give
	 * (x0 + 101, y0 + 42).
	 */
	public int[] girar(int radio, double angulo,int x, int y) {
	int valor[] = new int[2];
	int tempx=x-x0;
	int tempy=y-y0;

	// rotaciones en el sentido de las manecillas del reloj
	int xn=(int)(radio*Math.cos(angulo));
	int yn=(int)(radio*Math.sin(angulo));

	valor[0]=xn+x0; valor[1]=yn+y0;

	return valor;}
	
    /**
     * Scales by 10^5, rounds to a long and scales back, which keeps five decimal places.
     */
    public double redondear (double numero) {
   	 double resultado =0.0;
   	 resultado=Math.round(100000*numero);
   	 resultado=resultado/100000.0;
	 return resultado;}

    public double redondear2 (double numero) {
   	 double resultado =0.0;
   	 // The int constant is promoted to double before multiplying, so the scaling cannot overflow
   	 // an int.
   	 resultado=Math.round(1000000000*numero);
   	 resultado=resultado/1000000000.0;
	 return resultado;}

}
