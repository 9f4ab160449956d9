/*
 * Animates the construction of a regular polygon inscribed in a circle, from an angle whose
 * measure divides 180 degrees. action validates the typed angle, sets the side count, pause and
 * flags, and toggles the button between start and stop. A background thread loops, picking a color
 * and calling dibuPoli, which computes one side at a time with girar and repaints. The canvas
 * draws the current side into an offscreen image that keeps earlier sides. It also sets the circle
 * center and radius that dibuPoli reads, so a paint must have run before sides are computed.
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

public class poliArqui extends Applet implements Runnable{
	int anchoApplet,altoApplet,altoDeZonaDeGraficacion,anchoDeZonaDeGraficacion;
	panelbotones panel=new panelbotones(this);
	regionGraf lienzo = new regionGraf(this);double ang=45;
	boolean siga=false,limpiar=false;
	/**
	 * lados counts the sides still to draw, while total keeps the full count set by action.
	 */
	String mensaje="";int lados=0;
	Thread runner;Color coo=new Color(150,70,100);
	/**
	 * sigahilo gates the drawing loop alongside siga. boton is 1 while the button starts a
	 * construction and 2 while it stops one. pausa is the delay per side in milliseconds.
	 */
	boolean sigahilo=false;int pausa=2000,boton=1;
	int x0,y0,radio=0,total;
	/**
	 * Endpoints of the side being drawn; until a construction runs, both are the origin.
	 */
	int[] pt1={0,0};int[] pt2={0,0};
	// offscreen buffer used by the drawing canvas
	private Image img;
	private Graphics Gimg;
	Dimension d;
	public void init(){
		showStatus("usuario_ejemplo"); getAppletInfo();
		anchoApplet = getSize().width;altoApplet = getSize().height;
	    setBackground(new Color(48,104,152));
	    // Integer arithmetic: a height of 500 gives a plot height of 300.
	    altoDeZonaDeGraficacion=Math.round(60*altoApplet/100);
	    lienzo.resize(anchoApplet-10,altoDeZonaDeGraficacion);
		add(lienzo);add(panel);
	    d = lienzo.getSize(); 
	    // Created after the canvas is sized so the buffer matches it; paint uses img and Gimg, so
	    // init must run before the first paint.
	    img = createImage(d.width, d.height); 
	    Gimg = img.getGraphics();
	}
	public void start()
	{ lienzo.repaint();
	  if(runner==null);
	    runner = new Thread(this);
		runner.start();
	  }
	public void stop()
    { if(runner!=null);
		runner.stop();
	  runner = null;
	  }
	public void pause(int time)
    { try{
      Thread.sleep(time);
      }catch(InterruptedException e){}
    }
	public boolean action(Event e, Object a) 
    { if ((e.target instanceof Button)&&(e.target==this.panel.b1))
	 	{ stop(); start(); // a new thread: no step of an earlier construction can land on this one
	 	  if (boton==1){
	 	 siga=false;sigahilo=false;lados=0;siga=false;int n=0;
	 	 limpiar=true;
		 lienzo.repaint();
	 	 pause(50);boolean in=true;
		 try{ang=Double.valueOf(panel.inputC.getText()).doubleValue();
		 in=true;mensaje="";
	 	 }catch (NumberFormatException err)
	 	 {in=false;mensaje="Incorrecto, no es un número";}
	 	 // the angle must divide 180 exactly and be more than 0 and less than 90
		 double r=180.0/ang;lados=(int)r;total=lados;
		 // The check only runs when parsing succeeded, so the parse message is kept.
		 if(in==true&&((r-(int)(180.0/ang)!=0.0)||(ang>=90.0)||!(ang>0)))
		 {in=false;mensaje="No es la medida de un ángulo de Árquimedes";}
		 if(in)
		 {boton=2;panel.b1.setLabel("Parar construcción");
		 // The pause scales with the angle: 45 gives 1000 ms per side and 30 gives 666 ms.
		 pausa=(int)((1000.0*ang)/45.0);
		  siga=true;sigahilo=true;
		 }
		 panel.info.setText(mensaje);lienzo.repaint();
	 	}else{
	 	 // Stopping clears both flags, which ends dibuPoli's loop after its current pause, and
	 	 // wipes the canvas.
	 	 boton=1;panel.b1.setLabel("Iniciar construcción");
		 siga=false;sigahilo=false;
		 lados=0;int n=0;
	 	 limpiar=true;
		 lienzo.repaint();
	 	 pause(50);
	 	    		}
	 	}
	 return true;
	}
	public void run(){
	 while(true){
		 // Green and blue each fall between 25 and 124; dibuPoli does not return during a
		 // construction, so all its sides share one color.
		 int r1=25+(int)(100.0*Math.random()),r2=25+(int)(100.0*Math.random());
		 coo=new Color(180,r1,r2);
		 dibuPoli();}}
	public void dibuPoli(){
		while(siga==true&&lados>0&&sigahilo){
		if(total==(lados-1)){lienzo.repaint();}
		// Side k = total-lados spans 2k·ang to 2(k+1)·ang degrees, since ang·π/90 is twice ang in
		// radians; for ang = 45 and radio 140 the first side runs from (x0+140, y0) to (x0,
		// y0+140).
		pt1=girar(radio,ang*(total-lados)*Math.PI/90.0,x0+radio,y0);
		pt2=girar(radio,ang*(total-lados+1)*Math.PI/90.0,x0+radio,y0);lienzo.repaint();
		pause(pausa);
		// On the last side, the first side is computed and painted again before the button is
		// reset; lados-- then ends the loop.
		if(lados==1){pt1=girar(radio,0.0*Math.PI/90.0,x0+radio,y0);
		pt2=girar(radio,ang*1.0*Math.PI/90.0,x0+radio,y0);lienzo.repaint();
		siga=false;mensaje="";panel.b1.setLabel("Iniciar construcción");boton=1;}
		lados--;
	}}
	// point on the circle of radius r around (x0,y0) at angle ang
	public int[] girar(int r,double ang,int px,int py)
    {int[] x= new int[2];int px2=px-x0;int py2=py-y0;
	// Only r, ang and the center shape the result: r = 100 and ang = π/2 give (x0, y0+100), below
	// the center, so growing angles go clockwise on screen.
	int px3=(int)((double)r*Math.cos(ang));int py3=(int)((double)r*Math.sin(ang));
	px2=px3+x0;py2=py3+y0;x[0]=px2;x[1]=py2;return x;}
	public String getAppletInfo(){return("usuario_ejemplo");}
	static class panelbotones extends Panel 
	{TextField inputC;Label info,info2;Button b1,b2;
	 List lista;GridBagLayout gridbag;GridBagConstraints restr;
	 private final poliArqui applet;
		 /**
		  * Sets only the grid position, span and weights; fill and anchor are set before each
		  * component because restr is shared.
		  */
		 void deRestr(GridBagConstraints deRestr, int gridx, int gridy,
		 			int gridwidth, int gridheight, int weightx,
		 			int weighty)
		 { deRestr.gridx = gridx; deRestr.gridy = gridy;
		   deRestr.gridwidth = gridwidth; deRestr.gridheight = gridheight;
		   deRestr.weightx = weightx; deRestr.weighty = weighty;
		  }
		 panelbotones(poliArqui applet){ this.applet=applet;
	 	 inputC = new TextField("45"); 
	 	 gridbag = new GridBagLayout();
		 restr = new GridBagConstraints();
		 setLayout(gridbag);
		 setBackground(new Color(48,104,152));
		 Label in1;
		 deRestr(restr, 0, 0, 5, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
	 	 in1=new Label("CONSTRUCCIÓN DE UN POLÍGONO DE ARQUÍMEDES",Label.CENTER);
		 gridbag.setConstraints(in1,restr);
		 in1.setForeground(Color.white);
		 add(in1);
		 deRestr(restr, 0, 1, 3, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
	 	 in1=new Label("Indique la medida en grados del ángulo de Arquimedes: ",Label.CENTER);
		 gridbag.setConstraints(in1,restr);
		 in1.setForeground(new Color(176,255,255));
		 add(in1);
		 deRestr(restr, 3, 1, 2, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
		 gridbag.setConstraints(inputC,restr);
		 inputC.setForeground(Color.black);
		 inputC.setBackground(new Color(255,255,255));
		 add(inputC);
		 deRestr(restr, 0, 3, 5, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.NORTH;
		 b1=new Button("Iniciar construcción");
		 gridbag.setConstraints(b1,restr);
		 b1.setBackground(new Color( 80,108,128));
		 b1.setForeground(new Color(176,255,255));
		 b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));add(b1);
		 deRestr(restr, 0, 5, 5, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
		 info=new Label(applet.mensaje,Label.CENTER);
		 gridbag.setConstraints(info,restr);
		 info.setForeground(new Color(255,200,200));
		 add(info);
		 deRestr(restr, 0, 6, 5, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
		 info2=new Label("Realizado por Autor Ejemplo",Label.CENTER);
		 gridbag.setConstraints(info2,restr);
		 info2.setForeground(new Color(255,200,200));
		 add(info2);
		 }
         public void update(Graphics g)
	     {paint(g);}
	     public void paint(Graphics g)
        {int ancho=getSize().width,altura=getSize().height;
		 }
	}
	static class regionGraf extends Canvas
	{Point punto;
	private final poliArqui applet;
	regionGraf(poliArqui applet){ this.applet=applet;
		// The mouse handlers overwrite punto with the pointer position.
		punto=new Point(1000,1000);
	}
		public boolean mouseDrag(Event evt,int x,int y)
		{applet.lienzo.punto=new Point(x,y);applet.lienzo.repaint();
		return false;}
	    public boolean mouseDown(Event evt,int x,int y)
	    {applet.lienzo.punto=new Point(x,y);applet.lienzo.repaint();return false;}
	   	    public void update(Graphics g)
	     {paint(g);}
	     public void paint(Graphics g)
	    {Graficar(applet.Gimg);g.drawImage(applet.img,0,0,this);}
	    void Graficar(Graphics g)
	    {Font fa=new Font("Times",Font.PLAIN,12);
		 double valor=0.0;
         setBackground(Color.white);
	     int ancho=getSize().width,altura=getSize().height;
	     applet.x0=ancho/2;applet.y0=altura/2;
	     g.setColor(applet.coo);
	     		// The current side is drawn before the clear check, so a clearing pass wipes it
	     		// too; otherwise it joins the sides already in the buffer.
	     		g.drawLine(applet.pt1[0],applet.pt1[1],applet.pt2[0],applet.pt2[1]);
		 if (applet.limpiar){g.setColor(Color.white);g.fillRect(0,0,ancho,altura);applet.limpiar=false;}
		 // Black lines on the top and left edges and light gray on the bottom and right form the
		 // frame.
		 g.setColor(Color.black);g.drawLine(0,0,ancho,0);g.drawLine(0,0,0,altura);
		 g.setColor(new Color(220,220,220));g.drawLine(0,altura,ancho,altura);g.drawLine(ancho,altura,ancho,0);
		 // radio keeps a 10 px margin: a 600 × 300 canvas gives center (300,150) and radio 140,
		 // which dibuPoli then uses.
		 g.setColor(Color.black);applet.radio=Math.min(applet.x0,applet.y0)-10;g.drawOval(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio,2*applet.radio);
		 }
	}
	/**
	 * Margins of 5 px at the top and 10 px elsewhere around the canvas and panel.
	 */
	public Insets getInsets(){return new Insets(5,10,10,10);}	 
}
