/*
 * Animates, one stage per repaint, the rotation of a unit-circle point (a,b) onto a ray that the
 * user picks by clicking the canvas. The field rayo is the shared stage counter: a click on
 * regionGraf moves it from 0 to 1, each Graficar call draws one stage and advances it up to 6, the
 * button handler in action checks the inputs at stage 4 and resets to 0 at stage 6. A background
 * thread repaints every two seconds, so the stages appear in order. Drawing goes to an off-screen
 * image that persists between repaints, so later stages add to earlier ones until a stage fills it
 * with white.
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

public class rotar extends Applet implements Runnable {
  int anchoApplet;
  int altoApplet;
  int altoDeZonaDeGraficacion;
  int anchoDeZonaDeGraficacion;
  panelbotones panel= new panelbotones(this);
  // regionGraf es el rectángulo blanco superior donde se hacen las
  // gráficas
  regionGraf lienzo= new regionGraf (this);
  double ang=0;
  boolean siga= false, limpiar= false;
  String mensaje= "";

  Thread runner;
  Color coo= new Color(225,100,100);
  /**
   * x0,y0 is the canvas centre, used as the origin. rayo is the stage counter. xr,yr is the
   * clicked point. xf,yf is the tip of the ray.
   */
  int x0=0,y0=0,rayo=0,xr=0,yr=0;
  /**
   * m is the slope of the clicked ray in screen coordinates. signo is +1 or -1 for the side of x0
   * it points to. xv,yv are outputs of regionGraf.punto. a,b are the rotation values, scaled by
   * 100 after validation.
   */
  double m=0,xv=0,yv=0,a=0,b=0, signo=1;
  int xf=0, yf=0;
  private Image img;
  private Graphics Gimg;
  Dimension d;

  public void init() {
    showStatus("mgomez");
    getAppletInfo();

    anchoApplet = getSize().width;
    altoApplet = getSize().height;
    setBackground(new Color (48,104,152));
    // Limitación de la altura del gráfico usando "lienzo.resize()"
    // y del ancho con: "anchoApplet-10"
    altoDeZonaDeGraficacion= Math.round(60*altoApplet/100);
    lienzo.resize(anchoApplet-10, altoDeZonaDeGraficacion);
    panel.b1.disable();
    add (lienzo);
    add (panel) ;
    // Buffer de gráficos
    d=lienzo.getSize();
    // The off-screen buffer is sized from the canvas after the resize above. paint relies on it
    // existing, so init must run before the first repaint.
    img=createImage(d.width,d.height);
    Gimg=img.getGraphics();
 }

 public void start() {
  lienzo.repaint();
  if (runner == null) ;
  runner= new Thread (this);
  runner.start();
 }
 public void stop() {
  if (runner != null) ;
  runner.stop();
  runner= null;
 }
 public void pause(int time){
  try { Thread.sleep(time);
  } catch (InterruptedException e) {}
 }
 public boolean action (Event e, Object arg) {
    String sc;
    if (e.target instanceof Button )  {
      if (e.target == panel.b1 ) {
        // Inputs are read only at stage 4, after the circle has been drawn and the button enabled.
        if (rayo==4){
          pause(50);
          sc=panel.inputC.getText();
          try {a= (Double.valueOf
           (panel.inputC2.getText()).doubleValue());
           siga= true; mensaje= "";
          }
          catch (NumberFormatException ex) {
            siga=false;
            mensaje="Incorrecto, a no es un número";
          }
          // Checks run in order: a non-number sets its message first, an invalid sign overwrites
          // it, and the range check runs only if a parsed. For example, a=1.5 with "+" gives "a
          // debe estar entre 1 y -1".
          boolean valido=false;
          valido=sc.equals("+") || sc.equals("-");
	  if (valido ==false) {
	    siga=false;mensaje="Incorrecto, b debe ser + o -";}
	  else if (siga && (a>1 || a<-1)){
            siga=false;mensaje="Incorrecto, a debe estar entre 1 y -1";}
          panel.info.setText(mensaje);
          lienzo.repaint();
          if (siga) {
      	    // b is chosen so that (a,b) lies on the unit circle. For the default a=0.4142, b is
      	    // about 0.9102, or -0.9102 with "-". Both are then scaled by 100 to pixels, so the
      	    // point lies on the 200-pixel circle.
      	    b=Math.sqrt(1-a*a);
	    if (sc.equals("-")) b=-b;
            a=a*100;
            b=b*100;
            // Disabling the button keeps it from being pressed again until stage 5 re-enables it
            // with the new label.
            panel.b1.disable();panel.b1.setLabel(" Reiniciar ");
          }
        }
        // A press at stage 6 sets limpiar so that the next Graficar wipes the buffer, and rayo=0
        // brings back the click prompt.
        if (rayo==6){
          siga=false;
          limpiar=true;
          lienzo.repaint();
          rayo=0;
          panel.b1.disable();panel.b1.setLabel(" ROTAR ");
        }
      }
    }
    return true ;
 }
  public void run() {
  while (true)  {
    // This two-second repaint is what advances the animation, because each Graficar call draws one
    // stage.
    pause(2000);
    lienzo.repaint();
  }
 }
 /**
  * Rounds to nine decimals, for example 0.91017... becomes 0.910171..., so the displayed b has no
  * long tail.
  */
 public double redondear(double z){
   return ((double)Math.round(z*1000000000)/1000000000);
 }

  //............... región gráfica...............
  static class regionGraf extends Canvas  {
   Point punto;
   private final rotar applet;

   regionGraf(rotar applet) {
      this.applet=applet;
      punto= new Point(1000,1000);
   }
   /**
    * Returning false leaves the event unconsumed. Only punto is updated here; stages are not
    * advanced.
    */
   public boolean mouseDrag(Event e, int xp, int yp) {
     applet.lienzo.punto= new Point(xp,yp);
     return false;
   }
   public boolean mouseDown(Event e, int xp, int yp) {
     applet.lienzo.punto= new Point(xp,yp);
     // A click starts a new ray only while waiting at stage 0; clicks at later stages just move
     // punto.
     if (applet.rayo==0) {applet.rayo=1; applet.xr=xp; applet.yr=yp; applet.lienzo.repaint();}
    return false;
   }
   /**
    * Finds the point at distance l from the origin along a line of slope m1, on the side given by
    * signo1. The x offset is sqrt(l²/(m1²+1)) and the y offset is m1 times that. For example, m1=1
    * and l=130 give offsets of about 91.9 each, so the point is (x0+91.9, y0+91.9).
    */
   public void punto( double m1, double signo1, double l){
     applet.xv=signo1*Math.sqrt( l*l/(m1*m1+1)); applet.yv=applet.xv*m1+applet.y0;applet.xv=applet.xv+applet.x0;
   }
   /**
    * Rotates (x1,y1) about the origin x0,y0 by -w in screen coordinates, where y grows downward.
    * Callers pass -ang, which turns the screen's +x direction onto the clicked ray. Results are
    * truncated to int.
    */
   public int[] rotar (int x1, int y1, double w){
     int[] rxy=new int[2];
     x1=x1-applet.x0; y1=y1-applet.y0; double xx1=(x1*Math.cos(w)+y1*Math.sin(w)), yy1=
       (-1*x1*Math.sin(w)+y1*Math.cos(w));
     applet.showStatus("x1 es "+x1+"  xx1 es "+xx1);
     rxy[0]=(int)xx1+applet.x0; rxy[1]=(int)yy1+applet.y0;
     return (rxy);
   }
  /**
   * Overridden so the canvas is not cleared before paint, which would make the copied buffer
   * flicker.
   */
  public void update(Graphics g)
  {
   paint(g);
  }
  public void paint (Graphics g) {
    Graficar(applet.Gimg);
    g.drawImage(applet.img,0,0,this);
  }
  void Graficar (Graphics g) {
        String s;
        Font ft= new Font ("Times", Font.PLAIN, 12);
        setBackground(Color.white);
        int anchoDeZonaDeGraficacion= getSize().width;
        int altoDeZonaDeGraficacion= getSize().height;
        applet.x0= anchoDeZonaDeGraficacion/2;
        applet.y0= altoDeZonaDeGraficacion/2;
        g.setColor(Color.black);
        g.fillOval(applet.x0-2,applet.y0-2,4,4);
        // limpiar is a one-shot flag set by the reset button. It is cleared here after the buffer
        // is filled white.
        if (applet.limpiar) {
           g.setColor(Color.white);
           g.fillRect( 0,0, anchoDeZonaDeGraficacion, altoDeZonaDeGraficacion);
           applet.limpiar= false;
        }
        if (applet.rayo==0) {
           s= "INDIQUE UN PUNTO DEL RAYO A ROTAR ";
           g.setColor(Color.red);
           g.drawString(s, applet.x0-130, applet.y0+30);
        }
        else if (applet.rayo==1) {
           g.setColor(Color.white);
           g.fillRect( 0,0, anchoDeZonaDeGraficacion, altoDeZonaDeGraficacion);
           g.setColor(Color.black);
           g.fillOval(applet.x0-2,applet.y0-2,4,4);
           // The slope and atan use the screen offsets. atan only covers -90° to 90°, so clicks
           // left of the centre get signo=-1 and π added to point the angle the other way.
           applet.m= (double)(applet.yr-applet.y0)/(applet.xr-applet.x0);
           applet.signo=1;
           applet.ang= Math.atan(applet.m);
           if (applet.xr-applet.x0<0) {applet.signo=-1;applet.ang=applet.ang+Math.PI;}
           punto( applet.m, applet.signo, 130);
           applet.xf=(int)applet.xv; applet.yf=(int)applet.yv;
           g.setColor(Color.black);
           g.drawLine(applet.x0, applet.y0, applet.xf, applet.yf);
           // The two points 10 pixels short of the 130-pixel tip and 10 pixels to each side,
           // rotated onto the ray, form the arrowhead lines.
           int[] r1 = rotar( applet.x0+130-10, applet.y0-10, -applet.ang); int[] r2 = rotar( applet.x0+130-10, applet.y0+10, -applet.ang);
           g.drawLine(r1[0], r1[1], applet.xf, applet.yf);
           g.drawLine(r2[0], r2[1], applet.xf, applet.yf);
           applet.rayo=2;
        }
        else if (applet.rayo==2) {
           // Two 200-pixel points each way along the ray give the new x axis, and the same along
           // the perpendicular slope -1/m give the new y axis.
           punto( applet.m, applet.signo, 200);
           int xv1=(int)applet.xv, yv1=(int)applet.yv;
           punto( applet.m, -applet.signo, 200);
           int xv2=(int)applet.xv, yv2=(int)applet.yv;
           punto( -1/applet.m, applet.signo, 200);
           int xv1p=(int)applet.xv, yv1p=(int)applet.yv;
           punto( -1/applet.m, -applet.signo, 200);
           int xv2p=(int)applet.xv, yv2p=(int)applet.yv;
           g.setColor(new Color(0,150,0));
           // When the ray is vertical, a vertical 400-pixel line through the origin is drawn
           // instead of the line from punto.
           if (applet.x0==applet.xf) g.drawLine(applet.x0, applet.y0-200, applet.x0, applet.y0+200);
           else g.drawLine(xv1, yv1, xv2, yv2);
           g.fillRect(applet.x0+270,applet.y0-100+0,20,20);
           g.drawString("EJE X",applet.x0+295,applet.y0-85);
           g.setColor(new Color(0,0,100));
           if (applet.y0==applet.yf) g.drawLine(applet.x0, applet.y0-200, applet.x0, applet.y0+200);
           else g.drawLine(xv1p, yv1p, xv2p, yv2p);
           g.fillRect(applet.x0+270,applet.y0-60,20,20);
           g.drawString("EJE Y",applet.x0+295,applet.y0-45);
           g.setColor(Color.black);
           g.drawLine(applet.x0, applet.y0, applet.xf, applet.yf);
           applet.rayo=3;
        }
        else if (applet.rayo==3) {
          // The circle of radius 100 matches the ×100 scaling of a and b. Enabling the button here
          // is what lets action read the inputs.
          g.setColor(new Color(150,150,0));
          g.drawOval(applet.x0-100,applet.y0-100,200,200);
          g.fillRect(applet.x0+270,applet.y0-20,20,20);
          g.drawString("CÍRCULO TRI-",applet.x0+295,applet.y0-5);
          g.drawString("GONOMÉTRICO",applet.x0+295,applet.y0+15);
          applet.rayo=4;
          applet.mensaje= "Indique el signo de b y el valor de a";
          applet.panel.info.setText(applet.mensaje);
          applet.panel.b1.enable();
        }
        else if (applet.rayo==4 && applet.siga) {
          // b is negated because screen y grows downward. Rotating by -ang places (a,b) in the
          // frame whose x axis is the ray, matching the axes drawn at stage 2.
          int[] r1= rotar ((int)applet.a+applet.x0, (int)-applet.b+applet.y0, -applet.ang);
          g.setColor(Color.red);
          g.drawString("Rotación (a,b) con:", applet.x0+270,applet.y0+60);
          g.drawString("a = "+ applet.a/100, applet.x0+270,applet.y0+90);
          g.drawString("b = "+ applet.redondear(applet.b/100), applet.x0+270,applet.y0+115);
          g.fillOval(r1[0]-2, r1[1]-2,4,4);
          applet.rayo=5;
        }
        else if (applet.rayo==5) {
          // The point is computed again rather than stored. The arrowhead here uses the slope and
          // angle of the rotated point, handled the same way as stage 1 but with a 100-pixel
          // length.
          int[] r1= rotar ((int)applet.a+applet.x0, (int)-applet.b+applet.y0, -applet.ang);
          double xr=r1[0]+0.0, yr=r1[1]+0.0;
          double mr= (yr-applet.y0)/(xr-applet.x0);
          g.drawLine(applet.x0, applet.y0, r1[0], r1[1]);
          double wr= Math.atan(mr);
          if (xr-applet.x0<0) {applet.signo=-1; wr=wr+Math.PI;}
          int[] r2 = rotar( applet.x0+100-10, applet.y0-10, -wr); int[] r3 = rotar( applet.x0+100-10, applet.y0+10, -wr);
          g.drawLine(r2[0], r2[1],(int)xr, (int)yr);
          g.drawLine(r3[0], r3[1],(int)xr, (int)yr);
          applet.panel.b1.enable();
          applet.rayo=6;
        }
    }
  }
  //............... panel de botones..........
  static class panelbotones extends Panel  {
    TextField inputC,inputC2;
    Label info;
    Button b1,
           b2;
    List lista;
    GridBagLayout gridbag ;
    GridBagConstraints restr;
    private final rotar applet;

    /**
     * Sets cell position, span and weights on the shared constraints object. fill and anchor are
     * then set by the caller before setConstraints copies it for one component.
     */
    void deRestr(GridBagConstraints c, int gridx, int gridy, int gridwidth, int gridheight,
                 int weightx, int weighty ) {
       c.gridx = gridx;
       c.gridy = gridy;
       c.gridwidth = gridwidth;
       c.gridheight = gridheight;
       c.weightx = weightx;
       c.weighty = weighty;
    }
    panelbotones(rotar applet) {
        Label titulo,
              esb,
              eva;
      	this.applet=applet;
      	inputC = new TextField("+");
        inputC2 = new TextField("0.4142");
        gridbag = new GridBagLayout();
        restr= new GridBagConstraints();
        setLayout (gridbag);
        setBackground(new Color (48,104,152));

        // Grid rows: the title spans 5 columns on row 0, the sign and value labels and fields
        // share row 1, the button fills row 3, and the message label fills row 5.
        deRestr(restr,0,0,5,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.EAST;
        titulo= new Label ("APLICACIÓN DE LA ROTACIÓN (a,b) A UN RAYO",Label.CENTER);
        gridbag.setConstraints(titulo,restr);
        titulo.setForeground(Color.white);
        add(titulo);

        deRestr(restr,0,1,2,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.EAST;
        esb= new Label ("Signo de b: ",Label.CENTER);
        gridbag.setConstraints(esb,restr);
        esb.setForeground(new Color (176,255,255));
        add(esb);
        deRestr(restr,2,1,1,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.EAST;
        gridbag.setConstraints(inputC,restr);
        inputC.setForeground(Color.black);
        inputC.setBackground(new Color(255,255,255));
        add(inputC);

        deRestr(restr,3,1,1,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.EAST;
        eva= new Label ("Valor de a: ",Label.CENTER);
        gridbag.setConstraints(eva,restr);
        eva.setForeground(new Color (176,255,255));
        add(eva);
        deRestr(restr,4,1,1,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.EAST;
        gridbag.setConstraints(inputC2,restr);
        inputC2.setForeground(Color.black);
        inputC2.setBackground(new Color(255,255,255));
        add(inputC2);

        deRestr(restr,0,3,5,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.NORTH;
        b1= new Button("   Rotar   ");
        gridbag.setConstraints(b1,restr);
        b1.setBackground(new Color (80,108,128));
        b1.setForeground(new Color (176,255,255));
        b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(b1);

        deRestr(restr,0,5,5,1,0,0);
        restr.fill= GridBagConstraints.HORIZONTAL;
        restr.anchor= GridBagConstraints.EAST;
        info= new Label (applet.mensaje,Label.CENTER);
        gridbag.setConstraints(info,restr);
        info.setForeground(new Color(255,100,100));
        add(info);
    }

  public void update(Graphics g)   {
  	paint(g);
  }
  public void paint(Graphics g)  {
    int anchoDeZonaDeGraficacion= getSize().width;
    int altoDeZonaDeGraficacion= getSize().height;
  }
}
 public String getAppletInfo() {return "mgomez";}
 public Insets getInsets() {return new Insets(5,10,10,10);}
}
