/*
 * Draws a trigonometric angle from a degree measure typed by the user. Pressing the button parses
 * the text. It stores the cosine, the sine, the sign and the number of whole turns in applet
 * fields, then requests a repaint. The canvas renders into an offscreen image owned by the applet.
 * It wipes that image when limpiar is set and draws the axes, circle, arrow and the (a,b,sign,n)
 * tuple only while siga is true. It then resets both flags, so later repaints just copy the kept
 * image.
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

public class angTrig extends Applet implements Runnable{
	int anchoApplet,altoApplet,altoDeZonaDeGraficacion,anchoDeZonaDeGraficacion;
	panelbotones panel=new panelbotones(this);
	regionGraf lienzo = new regionGraf(this);
	/**
	 * Holds degrees when set from the text field; the canvas overwrites it in place with radians
	 * when it draws.
	 */
	double ang=45;
	/**
	 * siga permits one drawing pass and limpiar one clearing pass; the canvas resets each flag
	 * after using it.
	 */
	boolean siga=false,limpiar=false;
	String mensaje="";
	Thread runner;
	Color coo=new Color(225,100,100);
	int x0=0,y0=0,rayo=0;
	int xr=0,yr=0;
	/**
	 * Only xv and yv are written here, by the canvas's punto method.
	 */
	double m=0.0,xv=0.0,yv=0.0;
	/**
	 * a and b are the cosine and sine of the angle; the canvas scales them by 100 for the dot on
	 * the circle and by 130 for the arrow tip.
	 */
	double a=0.0,b=0.0;
	/**
	 * Number of whole turns contained in the angle, without sign.
	 */
	int n=0;
	String sgn="+";
	// offscreen buffer used by the drawing canvas
	private Image img;
	/**
	 * Graphics of img; the canvas paints through it, so marks persist across repaints until a
	 * clearing pass.
	 */
	private Graphics Gimg;
	Dimension d;
	public void init(){
		showStatus("usuario_ejemplo"); getAppletInfo();
		anchoApplet = getSize().width;
		altoApplet = getSize().height;
	    setBackground(new Color(48,104,152));
	    // Integer arithmetic: a height of 500 gives a plot height of 300.
	    altoDeZonaDeGraficacion=Math.round(60*altoApplet/100);
	    lienzo.resize(anchoApplet-10,altoDeZonaDeGraficacion);
		add(lienzo);add(panel);
	    d = lienzo.getSize(); 
	    // Created after the canvas is sized so the buffer matches it; the canvas's paint uses img
	    // and Gimg, so init must run before the first paint.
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
	public boolean action(Event e, Object arg) 
    { if ((e.target instanceof Button)&&(e.target==this.panel.b1))
	 	{siga=false;
	 	 // siga is false here, so this repaint only wipes the buffer; the 50 ms pause gives that
	 	 // paint time before siga can be set again.
	 	 limpiar=true;
		 b=0.0;a=0.0;
		 lienzo.repaint();
	 	 pause(50);
	 	 rayo=0;
		// On a parse failure siga stays false, so no angle is drawn and the message goes to the
		// info label.
		try{ ang=Double.valueOf(panel.inputC.getText()).doubleValue();
		siga=true;
	 	mensaje="";
	 	}catch (NumberFormatException err)
	 	{siga=false;
	 	 mensaje="Incorrecto, no es un número";
		 lienzo.repaint();
	 	}
		panel.info.setText(mensaje);
	 	if(siga==true)
	 	{if(ang<0){sgn="-";}else{sgn="+";}
	 	// Example: 765 gives n = 2, a = cos 45° ≈ 0.707 and b = sin 45°; -30 gives sgn "-" and n =
	 	// 0.
	 	n=(int)Math.abs(ang/360.0);a=Math.cos(ang*Math.PI/180.0);b=Math.sin(ang*Math.PI/180.0);
	 	lienzo.repaint();
	 	showStatus("ang es "+ang);
	 	lienzo.repaint();
	 	}
		}
	 return true;
	}
	public void run(){while(true){}}
	// rounds to 9 decimal places
    public double redondear(double v)
    {return(Math.round(v*1000000000.0)/1000000000.0);}
	public String getAppletInfo(){return("usuario_ejemplo");}
	static class panelbotones extends Panel 
	{TextField inputC;
	 Label info;
	 Button b1,b2;
	 List lista;
	 GridBagLayout gridbag;
	 GridBagConstraints restr;
	 private final angTrig applet;
		 /**
		  * Sets only the grid position, span and weights on the shared constraints object; fill
		  * and anchor are set before each component because restr is reused for all of them.
		  */
		 void deRestr(GridBagConstraints deRestr, int gridx, int gridy,
		 			int gridwidth, int gridheight, int weightx,
		 			int weighty)
		 { deRestr.gridx = gridx; deRestr.gridy = gridy;
		   deRestr.gridwidth = gridwidth; deRestr.gridheight = gridheight;
		   deRestr.weightx = weightx; deRestr.weighty = weighty;
		  }
		 panelbotones(angTrig applet){ this.applet=applet;
	 	 inputC = new TextField("45"); 
	 	 gridbag = new GridBagLayout();
		 restr = new GridBagConstraints();
		 setLayout(gridbag);
		 setBackground(new Color(48,104,152));
		 Label in1;
		 deRestr(restr, 0, 0, 5, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
	 	 in1=new Label("DA EL ÁNGULO TRIGONOMÉTRICO A PARTIR DE SU MEDIDA",Label.CENTER);
		 gridbag.setConstraints(in1,restr);
		 in1.setForeground(Color.white);
		 add(in1);
		 deRestr(restr, 0, 1, 3, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
	 	 in1=new Label("Indique la medida en grados del ángulo: ",Label.CENTER);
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
		 b1=new Button("Determinar ángulo");
		 gridbag.setConstraints(b1,restr);
		 b1.setBackground(new Color( 80,108,128));
		 b1.setForeground(new Color(176,255,255));
		 b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		 add(b1);
		 deRestr(restr, 0, 5, 5, 1, 0, 0);
    	 restr.fill = GridBagConstraints.HORIZONTAL;
    	 restr.anchor = GridBagConstraints.EAST;
		 // Starts with the applet's current message; action later replaces the text.
		 info=new Label(applet.mensaje,Label.CENTER);
		 gridbag.setConstraints(info,restr);
		 info.setForeground(new Color(255,100,100));
		 add(info);
		 }
         public void update(Graphics g)
	     {paint(g);}
	     public void paint(Graphics g)
        {int ancho=getSize().width,altura=getSize().height;
		 }
	}
	static class regionGraf extends Canvas
	{Point punto;
	private final angTrig applet;
	regionGraf(angTrig applet){ this.applet=applet;
		// The mouse handlers overwrite punto with the pointer position.
		punto=new Point(1000,1000);
	}
		public boolean mouseDrag(Event evt,int x,int y)
		{applet.lienzo.punto=new Point(x,y);applet.lienzo.repaint();
		return false;}
	    public boolean mouseDown(Event evt,int x,int y)
	    {applet.lienzo.punto=new Point(x,y);return false;}
	    /**
	     * With x as a slope, xx·sqrt(1+x²) equals y·|xn|, so for y = 1 or -1 the stored point lies
	     * at distance |xn| from the center along that slope, on the side chosen by y.
	     */
	    public void punto(double x,double y,double xn)
	    {double xx,yy;
	     	 xx=y*Math.sqrt((xn*xn)/(x*x+1.0));yy=xx*x+applet.y0;
	     	 xx=xx+applet.x0;applet.xv=xx;applet.yv=yy;}
	    // rotates the point (x,y) around the origin (x0,y0) by ang radians
	    public int[] rotar(int x,int y,double ang){
    	   int xl=x-applet.x0;int yl=y-applet.y0;
    	   double ii=1.0;
    	   // Screen y grows downward, so this turns points counterclockwise as seen: (x0+120,
    	   // y0-10) with ang = π/2 maps to (x0-10, y0-120), one barb of an upward arrow.
    	   double rx=xl*Math.cos(ang)+yl*Math.sin(ang);
    	   double ry=(-1.0)*xl*Math.sin(ang)+yl*Math.cos(ang);
    	   int rx2=(int)(ii*rx)+applet.x0;int ry2=(int)ry+applet.y0;
    	   int[] rot={rx2,ry2};return rot;
       }
	    public void update(Graphics g)
	     {paint(g);}
	     public void paint(Graphics g)
	    {Graficar(applet.Gimg);g.drawImage(applet.img,0,0,this);}
	    void Graficar(Graphics g)
	    {Font faMat=new Font("Times",Font.PLAIN,12);
         setBackground(Color.white);
	     int ancho=getSize().width,altura=getSize().height;
		 // The center is recomputed from the canvas size on every paint, and rotar reads it
		 // through the applet.
		 applet.x0=ancho/2;applet.y0=altura/2;
		 if (applet.limpiar){g.setColor(Color.white);g.fillRect(0,0,ancho,altura);applet.limpiar=false;}
		 if(applet.siga){
			 g.setColor(new Color(0,150,0));
			 g.drawLine(applet.x0-200,applet.y0,applet.x0+200,applet.y0);
			 g.fillRect(applet.x0+270,applet.y0-100,20,20);
			 g.drawString("EJE X",applet.x0+295,applet.y0-100+15);
			 g.setColor(new Color(0,0,100));
			 g.drawLine(applet.x0,applet.y0-200,applet.x0,applet.y0+200);g.fillRect(applet.x0+270,applet.y0-60,20,20);
			 g.drawString("EJE Y",applet.x0+295,applet.y0-60+15);
			 g.setColor(new Color(150,150,0));
			 g.drawOval(applet.x0-100,applet.y0-100,200,200);
			 g.fillRect(applet.x0+270,applet.y0-20,20,20);
			 g.drawString("CÍRCULO TRI-",applet.x0+295,applet.y0-20+15);
			 g.drawString("GONOMÉTRICO",applet.x0+295,applet.y0-20+15+20);
			 // b is negated because screen y grows downward: 90° gives a = 0, b = 1 and the tip at
			 // (x0, y0-130).
			 int xa=(int)(applet.a*130.0)+applet.x0,ya=(int)(-applet.b*130.0)+applet.y0;
			 int xcr=(int)(applet.a*100.0)+applet.x0,ycr=(int)(-applet.b*100.0)+applet.y0;
			 g.setColor(Color.red);g.fillOval(xcr-2,ycr-2,4,4);
			 g.setColor(Color.black);g.drawLine(applet.x0,applet.y0,xa,ya);
			 // rotar expects radians; the barbs are placed for an arrow along +x and then turned.
			 // action re-reads degrees from the text field before the next drawing.
			 applet.ang=applet.ang*Math.PI/180.0;
			 // arrow head
			 int [] p1=rotar(applet.x0+130-10,applet.y0-10,applet.ang);
			 int [] p2=rotar(applet.x0+130-10,applet.y0+10,applet.ang);
			 g.drawLine(p1[0],p1[1],xa,ya);
			 g.drawLine(p2[0],p2[1],xa,ya);
			 g.drawString("El ángulo es (a,b,"+applet.sgn+",n), donde:",applet.x0+170,applet.y0+45);
			 g.drawString("a = "+applet.redondear(applet.a),applet.x0+200,applet.y0+70);
			 g.drawString("b = "+applet.redondear(applet.b),applet.x0+200,applet.y0+95);
			 g.drawString("n = "+applet.n,applet.x0+200,applet.y0+120);
		 // After this, repaints only copy the buffer until the button is pressed again.
		 applet.siga=false;}}
	}
	/**
	 * Margins of 5 px at the top and 10 px on the other sides around the canvas and panel.
	 */
	public Insets getInsets(){return new Insets(5,10,10,10);}	 
}
