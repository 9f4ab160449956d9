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

// <applet code="Casi_polArqu.class" width=440 height=600>
// </applet>

// Este applet construye casi polígonos de Arquímedes

public class Casi_polArqu extends Applet implements Runnable {
 int anchoApplet, altoApplet, altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion;
 panelbotones panel = new panelbotones(this);
 regionGraf lienzo = new regionGraf (this); // área de trabajo
 double ang=45.0; // grados
 volatile boolean siga=false,limpiar=false;
 String mensaje="";
 int lados=0;
 Thread runner; // hilo para realizar animación
 Color coo=new Color(150,70,100); // color del polígono
 volatile boolean sigahilo=false;// activa o desactiva el hilo
 int pausa=2000; // para efectuar una pausa
 int boton=1,x0,y0,radio=0;
 int total;// lados a dibujar
 int [] pt1=new int[2],pt2=new int [2];// contienen las coordenadas de vectores
 private Image img; //buffer de videoo
 private Graphics Gimg; //contexto gráfibo del buffer de vídeo
 Dimension d; // ancho y alto del área de trabajo

 public void init(){
   getAppletContext().showStatus("autor");
   getAppletInfo();
   anchoApplet = getSize().width;
   altoApplet = getSize().height;
   setBackground(new Color(48,104,152));
   // The drawing area gets 60% of the applet height: 600 gives 360.
   altoDeZonaDeGraficacion = Math.round(60*altoApplet/100);
   lienzo.resize(anchoApplet-10,altoDeZonaDeGraficacion);
   add(lienzo);
   add(panel);
   d = lienzo.getSize();
   img = createImage(d.width, d.height);
   Gimg = img.getGraphics();
 }

 public void start(){
   lienzo.repaint();
   if(runner == null) ;
   runner = new Thread (this);
   runner.start();
 }

 public void stop(){
   if (runner != null)
   runner.stop();
   runner = null;
 }

 public void pause (int milisegundos){
    // para detener la ejecución, mediante el hilo, durante el tiempo en milisegundos 
   try {
     Thread.sleep(milisegundos);
   } catch (InterruptedException e) {}
 }

 public boolean action (Event evt, Object arg){ 
  // Procesa los eventos del botón
  if (evt.target instanceof Button && evt.target == panel.b1) {
    stop(); start(); // a new thread: no step of an earlier construction can land on this one
    if (boton==1){
     // Clearing these flags ends any running dibuPoli loop, since it checks them on every side.
     siga=false; sigahilo=false;lados=0;siga=false;
     try{ ang=Double.valueOf(panel.inputC.getText()).doubleValue();// obtiene el valor tipeado
     siga=true;mensaje="";} catch(NumberFormatException nm){siga=false;mensaje="Incorrecto, no es un número";};
     // The truncated count of sides keeps the swept angle within 360°. For ang=50, 180/50=3.6
     // gives 3 sides covering 300°.
     lados=(int)(180/ang); total=lados;
     // Only acute angles are accepted. At 90° the count would be 2, which does not form a polygon.
     if (siga && (ang>=90.0 || !(ang>0))){// no acepta ángulos de 90 grados o más, ni de 0 o menos
       siga=false; mensaje="No es la medida de un ángulo agudo"; };
     if (siga){
       limpiar=true; sigahilo=true;boton=2;
       panel.b1.setLabel("Parar construcción");
       // The pause per side grows with the angle: 45° waits 1000 ms and 30° waits 666 ms.
       pausa= (int) (1000*ang/45);
     }
     panel.info.setText(mensaje);
     lienzo.repaint();// genera su redibujado
    } else {
     boton=1;
     panel.b1.setLabel("Iniciar construcción");
     siga=false; sigahilo=false;lados=0;int i=0;
     limpiar=true;
     lienzo.repaint();
     pause(50);
    };
 }
  
  return true;
 }

 public void run (){
  while (true) { // este hilo hace que el gráfico se redibuje permanentemente
   double co=Math.random(), si=Math.random();
   // The green and blue parts fall in 25..124, so each pass picks a new dark-red tone.
   int xx=25+(int)(100*co); int yy=25+(int)(100*si);
   coo=new Color(180,xx,yy); // nuevo color para el polígono
   if(sigahilo )dibuPoli();
  }
 }

// Cuerpo de la pintura
 class regionGraf extends Canvas {
  Point punto; // coordenadas del punto del mouse
  regionGraf (Casi_polArqu padre){
   // The point starts outside the drawing area until the mouse sets it.
   punto = new Point (1000,1000);
  }

  public boolean mouseDrag (Event event, int x, int y) {
    lienzo.punto = new Point (x,y);
    lienzo.repaint(); // para actualizar el punto en el área de trabajo
    return false;
  }

  public boolean mouseDown (Event event, int x, int y) {
    lienzo.punto = new Point (x,y);
    lienzo.repaint(); // para actualizar el punto en el área de trabajo
    return false;
  }

  /**
   * Calling paint directly skips the background clear, so the buffered image is copied without
   * flicker.
   */
  public void update (Graphics g){
    paint (g);
  }
  public void paint (Graphics g){
    // Everything is drawn into the off-screen image first and then copied to the screen in one
    // step.
    Graficar(Gimg);
    g.drawImage(img,0,0,this);
  }

 void Graficar(Graphics g){
  Font font22 = new Font ("Times",Font.PLAIN,12);
  double i=0;
  setBackground(Color.white);
  int ww=getSize().width;
  int hh=getSize().height;
  x0=ww/2; y0=hh/2;

  // The current side is drawn onto the buffer before any clearing. The buffer keeps the earlier
  // sides, so the polygon builds up one side per repaint.
  g.setColor(coo);
  g.drawLine(pt1[0],pt1[1],pt2[0],pt2[1]);
  
  // The clear runs once per request and then resets the flag.
  if (limpiar){
  g.setColor(Color.white);
  g.fillRect(0,0,ww,hh);
  limpiar=false;
  };
  
  g.setColor(Color.black);
  g.drawLine(0,0,ww,0); // frontera
  g.drawLine(0,0,0,hh);
  g.setColor(new Color(220,220,220));
  g.drawLine(0,hh,ww,hh); g.drawLine(ww,hh,ww,0);
  g.setColor(Color.black);
  // The radius is 10 px less than half the shorter side, so the circle fits inside the frame.
  radio=Math.min(x0,y0)-10;
  g.drawOval(x0-radio,y0-radio,2*radio,2*radio);

  } // final del graficador
 } // fin de las instrucciones para dibujar y calcular
 
  void dibuPoli(){
  while (siga && lados>0 && sigahilo){
   if(total==lados-1) lienzo.repaint();
   // Each side spans a central angle of 2·ang degrees, which is ang·k·π/90 in radians. For ang=45
   // the vertices sit at 0°, 90°, 180° and 270°, giving a square that starts at the point
   // (x0+radio, y0).
   pt1=girar(radio,ang*(total-lados)*Math.PI/90,x0+radio,y0);
   pt2=girar(radio,ang*(total-lados+1)*Math.PI/90,x0+radio,y0);
   while (limpiar) pause(500); // el primer lado espera al borrado que pidió el botón, que si no lo borraría
   lienzo.repaint(); pause(pausa);
   // On the last side the button goes back to its start state so the next click begins a new
   // construction.
   if (lados==1) {siga=false;mensaje="";panel.b1.setLabel("Iniciar construcción");boton=1;}
   lados--;
  };
  // A closing chord is needed only when 180/ang has a fraction, and not after Parar, which clears
  // sigahilo. For ang=50 it joins the end of the third side, at 300°, back to the starting point.
  // It is drawn once: sigahilo is cleared for it.
  if (sigahilo && 180/ang-(int)(180/ang)!=0)// detecta si se requiere cerrador
  {
   sigahilo=false;
   // This is the end of the last drawn side, angle 2·ang·total degrees.
   pt1=girar(radio,ang*total*Math.PI/90,x0+radio,y0);
   pt2[0]=x0+radio;pt2[1]=y0;
   lienzo.repaint();pause(2000);
  };
  }
 
  /**
   * The result depends only on r and a, measured about the centre x0, y0.
   */
  public int [] girar (int r,double a,int s,int t) {
   // Calcula un punto a "r" unidades del centro "x0,y0", con ángulo "a" en radianes medido desde el eje x. Devuelve sus coordenadas en forma de vector de dos componentes
   int [] res=new int [2]; 
   int s1=s-x0;int t1=t-y0;
   int m=(int)(r*Math.cos(a));
   int n=(int)(r*Math.sin(a));
   res[0]=m+x0;res[1]=n+y0;
   return res;
  }


// Instrucciones para el panel
 class panelbotones extends Panel{
    Label info,info2; // etiqueta
    TextField inputC;
    Button b1,b2; // botones
    List lista;
    GridBagLayout gridbag;
    GridBagConstraints restr;
    void deRestr (GridBagConstraints gb, int x,int y,int w,int h,int wx, int wy){
     gb.gridx=x;gb.gridy=y;gb.gridwidth=w;gb.gridheight=h;
     gb.weightx=wx;gb.weighty=wy;
    }

    panelbotones(Casi_polArqu padre){
      inputC = new TextField ("45");
      gridbag = new GridBagLayout();
      restr = new GridBagConstraints();
      setLayout(gridbag);
      setBackground(new Color(48,104,152));
  
      deRestr(restr, 0,0,5,1, 0,0);
      restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;
      Label cas=new Label("CONSTRUCCIÓN DE UN CASI-POLÍGONO DE ARQUÍMEDES",Label.CENTER);
      gridbag.setConstraints(cas,restr); cas.setForeground(Color.white);
      add(cas);
      
      deRestr(restr, 0,1,3,1, 0,0);
      restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;
      Label anc=new Label("Indique la medida en grados de un ángulo agudo: ",Label.CENTER);
      gridbag.setConstraints(anc,restr); anc.setForeground(new Color(176, 255, 255));
      add(anc);
      
      deRestr(restr, 3,1,2,1, 0,0);
      restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;
      gridbag.setConstraints(inputC,restr); inputC.setForeground(Color.black);
      inputC.setBackground(new Color(255,255,255));
      add(inputC);
    
      deRestr(restr, 0,3,5,1, 0,0);
      restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.NORTH;
      b1 = new Button("Iniciar construcción");
      gridbag.setConstraints(b1,restr); b1.setBackground(new Color(80, 108, 128));
      b1.setForeground(new Color(176, 255, 255));
      b1.setCursor (Cursor.getPredefinedCursor (Cursor.HAND_CURSOR));
      add(b1);
      
      deRestr(restr, 0,5,5,1, 0,0);
      restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;
      info=new Label(padre.mensaje,Label.CENTER);
      gridbag.setConstraints(info,restr); info.setForeground(new Color(255,200,200));
      add(info);
  
      deRestr(restr, 0,6,5,1, 0,0);
      restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;
      info2=new Label("Realizado por Autor Ejemplo",Label.CENTER);
      gridbag.setConstraints(info2,restr); info2.setForeground(new Color(255,200,200));
      add(info2);
     }

    public void update (Graphics g){
     paint (g);
    }

    public void paint (Graphics g){
      int w = getSize ().width;
      int h = getSize ().height;
    };

    } // fin de los controles del panel


// Restantes funciones
 public String getAppletInfo(){
   return ("autor");
 }

 public Insets getInsets() {
    return new Insets(5, 10, 10, 10);
 }

} // fin del Applet
