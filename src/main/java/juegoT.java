import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.URL;

/**
 * Applet game: a ship stops at a random x, the player types the height, distance or angle asked
 * for, and a straight-line shot is fired from the cannon at (25,560). The ground line is y=560, so
 * screen y grows downward.
 */
public class juegoT extends Applet implements Runnable
{
Thread runner;
int cont, xnave, ynave, ycanon,xparar,tiempo,ybomba,vida;
int estrellasx[]=new int[10], estrellasy[]=new int[10],puntaje,Tbombas;
char dir;
boolean para,deternerla,atacan,siga;
int altura,distancia;//medidas que se piden en el radar
boolean VerRespuesta;
int caso;
String falta,faltura,fhipotenusa,fdistancia,fangulo;
double angulo,hipotenusa;
Button disparar,iniciar,terminar,ayuda;
TextField defensa;
double disparo;//valor en el TextField
int xbala,ybala;//coordenadas de la punta de la bala
double m;//pendiente de la trayectoria de la bala
String Respuesta;
int trespuesta,xrespuesta,yrespuesta;//tiempo que dura visible la respuesta
int restauraciones,tempo,pantalla;//tempo: valor inicial de TIEMPO en cada ataque
TextField ganador;
Button apuntarganador, calculadora;

URL theURL=null;
double yyotro;
private Msg ventana;
private Calcular ventanaa;

AudioClip explosion,risa,destruirnave,audiofondo;
Image icono;
public void start()
{
pantalla=0;
icono= getImage(getCodeBase(),"icono.gif");
// The back buffer is sized once here; later size changes do not resize it.
dim=getSize();
img=createImage(dim.width,dim.height);
Gimg=img.getGraphics();
// The host may paint at once when the font changes, so the icon and the back buffer come first.
setFont(new Font("TimesRoman",Font.BOLD,14));
cont=3;dir='a';
xnave=25;ynave=40;ycanon=540;xparar=80+(int) (500*Math.random());ynaveAux=ynave=55+(int) (400*Math.random());
para=false;deternerla=true;ybomba=0;atacan=false;
altura=distancia=caso=0;
hipotenusa=angulo=0;
fhipotenusa=fdistancia=fangulo="";
falta="";
faltura="";
defensa=new TextField("",30);
defensa.setBackground(Color.white);
disparar=new Button("Aceptar");
disparo=0;m=0;
iniciar=new Button("Iniciar juego");
terminar=new Button("Finalizar");
ayuda=new Button("Sobre el juego");
calculadora=new Button("Calculadora");
iniciar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
terminar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
ayuda.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
calculadora.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
disparar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

removeAll(); // a start after a stop puts up the new buttons and field in place of the old ones
add(iniciar);
add(terminar);
add(ayuda);
add(defensa);
add(disparar);
add (calculadora);
disparar.disable();
ganador=new TextField("NUEVO RECORD, por favor, digite su nombre");
ganador.setBackground(Color.white);
apuntarganador=new Button("Guardar");
siga=false;//evita enviar errores por el TextField
xbala=25;ybala=560;yyotro=ybala;
Respuesta="";
VerRespuesta=false;//de manera que no esta iniciando las respuestas
yrespuesta=xrespuesta=trespuesta=0;
tempo=4000;
restauraciones=1;Tbombas=0;
vida=100;puntaje=0;tiempo=4000;
explosion= getAudioClip(getCodeBase(),"bomba.au");
risa=getAudioClip(getCodeBase(),"risa.au");
destruirnave=getAudioClip(getCodeBase(),"estallanave.au");
audiofondo=getAudioClip(getCodeBase(),"musfondo.au");
if(runner==null){}
runner=new Thread(this);
runner.start();
} //fin de start

public void stop()
{
if(runner!=null){}
runner.stop();
audiofondo.stop();
risa.stop();
destruirnave.stop();
runner=null;
}//fin de stop
public void pause(int milisegundos)
{
try
{
Thread.sleep(milisegundos);
}catch(InterruptedException e)
{

}
}//fin de pause

int ynaveAux;
public void caminarAleatorio()
{
xnave+=5;
int azar=(int)(16*Math.random());
int limite=8;//umbral para decidir al azar si baja o si sube

//las siguientes lineas de codigo evitan que la ballesta
//se salga del recuadro
if(ynaveAux<100)
limite=10;
if(ynaveAux>380)
limite=6;

if(azar<limite)//si azar<limite la nave baja, si no sube
{
// Keeps ynave roughly within 55..444.
if(ynave>440)
ynave=ynave;
else
ynave+=4;
}
else
{
if(ynave<55)
ynave=ynave;
else
ynave-=4;
}
}//fin de caminarAleatorio
/**
 * Moves the ship until it stops, then counts tiempo down by 2. Called twice per 200 ms frame, so
 * 4000 lasts 1000 frames, about 200 s. Timing out resumes movement and shows the answer.
 */
public void CaminaEnemigo()
{
if(para==false)
{
// Past x=650 the ship is over the castle (x=652) and drops bombs instead of moving.
if(xnave>650)
ataqueEnemigo();
else
caminarAleatorio();
}
else
if(tiempo>5)
tiempo-=2;
else
{
para=false;
responder();
defensa.setText("");
}
}//fin de CaminaEnemigo

public void ataqueEnemigo()
{
if(atacan==false)
{atacan=true;ybomba=ynave;}
else
{
// The bomb lands when its bottom (ybomba+30) passes 525+2*Tbombas. That is the lowest point of the
// damage circle drawn at the castle, so bombs stop lower as the circle grows.
if(ybomba+30>525+2*Tbombas)
{
reiniciarAtaque();
explosion.play();
atacan=false;
vida-=5;
Tbombas++;
}
else
ybomba+=5;//causa efecto de caida
}
}//fin de ataqueEnemigo
public boolean action(Event evt, Object arg)
{
// Disabled until the window is closed, so only one calculator is open at a time.
if(evt.target==calculadora){calculadora.disable();
ventanaa=new Calcular(this,"Calculadora");
Calculator calculadora=new Calculator();
calculadora.init();
calculadora.start();
ventanaa.add("Center",calculadora);
ventanaa.resize(250,220);
ventanaa.show();
}

// pantalla: 0 title, 1 playing, 2 end screen.
if(evt.target==disparar && pantalla==1)//pantalla==1 en medio del juego
{
try
{
// On a parse error siga stays false, so no shot is drawn and the button stays enabled for another
// try.
disparo=Double.valueOf(defensa.getText()).doubleValue();//valor digitado, a partir del cual se calcula
//la pendiente m del disparo
siga=true;
}catch(NumberFormatException e)
{
siga=false;
defensa.setText("Digite un número válido");
}
if(siga)
{
// One shot per stop. The button is enabled again only when the next ship stops.
disparar.disable();//caso<=25: altura, caso<=50: distancia, si no: ángulo
// The slope must equal altura/distancia for a hit. Example: altura 300, distancia 400 gives
// m=0.75, and an angle of 36.87° gives tan(36.87°·π/180) ≈ 0.75. A typed 0 gives a zero or
// infinite slope.
if(caso<=25){m=disparo/distancia;explosion.play();}
else if(caso<=50){m=altura/disparo;explosion.play();}
else  {m=Math.tan(disparo*.0174532925199433);explosion.play();}
System.out.println("el valor de m es "+m+" y el real es "+((double)altura/(double)distancia));
}
}//fin del boton disparar:

// Resets score, life, bomb count and time before starting a new attack.
if(evt.target==iniciar)
{
tempo=4000;
restauraciones=1;Tbombas=0;
vida=100;puntaje=0;tiempo=4000;
audiofondo.stop();
audiofondo.loop();
reiniciarAtaque();
pantalla=1;
}

if(evt.target==terminar)
{pantalla=2;audiofondo.stop();}

if(evt.target==ayuda)
{
ayuda.disable();
ventana=new Msg(this,"Sobre el juego: historia, ayuda y diseño");
ventana.setBackground(new Color(205,225,216));
TextArea textoayuda=new TextArea(informacion());
textoayuda.setFont(new Font("Times Romam",Font.PLAIN,12));
textoayuda.setEditable(false);
ventana.add(textoayuda);
ventana.resize(550,700);
ventana.show();

return true;
}

return true;
}//fin de action
/**
 * cont bounces between 0 and 12, one step per frame.
 */
public void modificar()
{
if(cont==12)
{dir='b';
cont--;
}
else if(cont==0)
{
dir='a';
cont++;
}
else if(dir=='a')cont++;
else cont--;
}

public void ataqueDefensivo()
{
// Height is measured up from the ground line; distance is measured from x=15.
altura=560-ynave;
distancia=xnave-15;
//siguientes lineas redondeados a 2 decimales
angulo=(int)Math.round(Math.atan((double)altura/(double)distancia)*180/Math.PI*100)/100.0;
hipotenusa= (int)Math.round(Math.sqrt(altura*altura+distancia*distancia)*100)/100.0;
// caso is 0..74. 0..25 asks height, 26..50 asks distance, 51..74 asks angle. The same split of
// azar picks which two known values the radar shows.
caso=(int)(75*Math.random());
int azar=(int)(75*Math.random());//para determinar si en la distancia detecta tanto valor numerico como el desconocido solicitado
if(caso<=25)//determina la altura
{
falta="altura?";
if(azar<25)
{fdistancia="";fangulo="ángulo: "+angulo+"°";
fhipotenusa=""+hipotenusa;
Respuesta="Si x es la altura entonces x = "+hipotenusa+" sin("+angulo+"°) ="+altura;}
else if(azar<51)
{fdistancia=" "+distancia;fangulo="";fhipotenusa=""+hipotenusa;
Respuesta="Si x es la altura entonces x = raiz_Cuadrada("+hipotenusa+"² - "+distancia+"²) ="+altura;}
else
{fdistancia=" "+distancia;fangulo="ángulo: "+angulo+"°";
fhipotenusa="";
Respuesta="Si x es la altura entonces x = "+distancia+" tan("+angulo+"°) ="+altura;}
}

else if(caso<=50)//determina la distancia
{
falta="distancia?";
if(azar<25)
{faltura="";fangulo="ángulo: "+angulo+"°";
fhipotenusa=""+hipotenusa;
Respuesta="Si x es la distancia entonces x = "+hipotenusa+" cos("+angulo+"°) ="+distancia;}
else if(azar<51)
{faltura=" "+altura;fangulo="";fhipotenusa=""+hipotenusa;
Respuesta="Si x es la distancia entonces x = raiz_Cuadrada("+hipotenusa+"² - "+altura+"²) ="+distancia;}
else
{faltura=" "+altura;	fangulo="ángulo: "+angulo+"°";
fhipotenusa="";
Respuesta="Si x es la distancia entonces x = "+altura+" cot("+angulo+"°) ="+distancia;}
}

else
{
falta="ángulo?";
if(azar<25)
{faltura=" "+altura;fdistancia=" "+distancia;fhipotenusa="";
Respuesta="Si x es el ángulo entonces x = arctan("+altura+" / "+distancia+") ="+angulo+"°";}
else if(azar<51)
{faltura=" "+altura;fdistancia="";fhipotenusa=""+hipotenusa;
Respuesta="Si x es el ángulo entonces x = arcsin("+altura+" / "+hipotenusa+") ="+angulo+"°";}
else
{faltura="";fdistancia=" "+distancia;fhipotenusa=""+hipotenusa;
Respuesta="Si x es el ángulo entonces x = arccos("+distancia+" / "+hipotenusa+") ="+angulo+"°";}
}
defensa.setText(falta);
}//fin de ataqueDefensivo

public void run()
{
            setBackground(Color.black);
            setForeground(Color.white); // los botones toman el fondo negro: su texto va en blanco
            defensa.setForeground(Color.black);
while(true)
{
if(pantalla==1)
{
// xparar is 80..579. deternerla makes the stop and question happen only once per attack.
if(xnave>=xparar && deternerla==true)
{
disparar.enable();
ataqueDefensivo();
tiempo=tempo;//tiempo definido en funcion de las restauraciones del castillo
showStatus("");
para=true;
deternerla=false;
}
// Two calls per frame: the ship moves 10 px and the timer drops 4 per frame.
CaminaEnemigo();
CaminaEnemigo();
modificar();
repaint();
pause(200);
}
else if(pantalla==0)
{
repaint();
pause(1000);

}
else
{
repaint();
pause(50);
}
}
}//fin del run

/**
 * Ten stars placed in x 5..554, y 5..294.
 */
public void modificadorA()
{
estrellasx[0]=(int)(550*Math.random())+5;//cuadro donde esta
estrellasy[0]=(int)(290*Math.random())+5;
estrellasx[1]=(int)(550*Math.random())+5;
estrellasy[1]=(int)(290*Math.random())+5;
estrellasx[2]=(int)(550*Math.random())+5;
estrellasy[2]=(int)(290*Math.random())+5;
estrellasx[3]=(int)(550*Math.random())+5;
estrellasy[3]=(int)(290*Math.random())+5;
estrellasx[4]=(int)(550*Math.random())+5;
estrellasy[4]=(int)(290*Math.random())+5;
estrellasx[5]=(int)(550*Math.random())+5;
estrellasy[5]=(int)(290*Math.random())+5;
estrellasx[6]=(int)(550*Math.random())+5;
estrellasy[6]=(int)(290*Math.random())+5;
estrellasx[7]=(int)(550*Math.random())+5;
estrellasy[7]=(int)(290*Math.random())+5;
estrellasx[8]=(int)(550*Math.random())+5;
estrellasy[8]=(int)(290*Math.random())+5;
estrellasx[9]=(int)(550*Math.random())+5;
estrellasy[9]=(int)(290*Math.random())+5;

}//fin de modificador
public void responder()
{
VerRespuesta=true;
// Decreased by 3 per paint, so the answer stays visible for about 67 paints.
trespuesta=200;
xrespuesta=xnave;yrespuesta=ynave;
}//fin de responder
/**
 * Resets every per-attack field, including a new random stop x and starting height.
 */
public void reiniciarAtaque()//deja listas las variables para un nuevo ataque
{
disparar.disable();
xnave=25;ynave=40;ycanon=540;xparar=80+(int) (500*Math.random());ynaveAux=ynave=55+(int) (400*Math.random());
defensa.setText("");
tiempo=tempo;para=false;deternerla=true;ybomba=0;atacan=false;
altura=distancia=caso=0;
hipotenusa=angulo=0;
fhipotenusa=fdistancia=fangulo="";
falta="";
faltura="";
disparo=0;m=0;
siga=false;//evita enviar errores por el TextField
xbala=25;ybala=560;yyotro=ybala;
Respuesta="";
VerRespuesta=false;//de manera que no esta iniciando las respuestas
yrespuesta=xrespuesta=trespuesta=0;
}
public void modificarBala()
{
// A hit is a box of ±15 px horizontally and ±8 px vertically around the ship.
if(Math.abs(xbala-xnave)<15&&Math.abs(ybala-ynave)<8)//si ya intercepto la nave
{
destruirnave.play();
// Faster answers score more. At tiempo=4000 a hit is worth 16 points, near the end of the
// countdown 0.
puntaje+=tiempo/250;//entre mas rapido responde mas puntaje se da
// Each time the score passes the next multiple of 100, later attacks get 400 less time.
if(puntaje>restauraciones*100)
{
tempo-=400;//disminuye el TIEMPO de los siguientes ataques
restauraciones++;
// Each bomb costs 5 of life, so removing 5 bomb hits gives back 25. With fewer than 5 hits the
// castle is fully restored.
if(Tbombas<5){Tbombas=0;vida=100;}
else {Tbombas-=5;vida+=25;}
showStatus("Ha logrado más de "+(restauraciones*100)+ //mensaje de restauacion
" puntos,se ha superado y restauró el castillo");
}
reiniciarAtaque();
}
else
if(ybala<=560+40&&xbala>=1&&ybala>=50-10&&xbala<=xnave+20)
{
xbala+=3;
// Line through the cannon point (25,560) with slope m, negated because screen y grows downward.
// Example: m=0.75, xbala=425 gives y=560-300=260.
yyotro=-m*(xbala-25)+560;
ybala=(int)Math.round(yyotro);
}
else
{
para=false;
risa.play();
responder();
m=0;
}

}//fin de modificarBala
//eliminadores del flicker al usar el applet
private Image img;
private Graphics Gimg;
Dimension dim;
/**
 * The default update clears the screen before paint. Skipping that and drawing into img first is
 * what removes the flicker.
 */
public void update(Graphics g){
           paint(g);
}
public void paint(Graphics g)
{
     Graficar(Gimg);
     g.drawImage(img, 0, 0, this);
}
//here all the draw stuff
void Graficar( Graphics g )
{
           g.setColor(Color.black);
           g.fillRect(0,0,dim.width, dim.height);
if(pantalla==1)
{
g.setColor(Color.green);
g.drawLine(15,560,700,560);

Color cafe=new Color(125,65,0);
g.setColor(cafe);
g.fillArc(15,550,20,20,0,180);//canon
g.setColor(new Color(128,128,80));
g.fillArc(xnave-10,ynave-10,20,20,0,180);//la ballesta
int tamuni=((int)(50*Math.random()))+50;
g.setColor(new Color(100,100,tamuni));
g.fillOval(xnave-15,ynave-3,30,6);
g.setColor(Color.red);
g.drawString("VIDA:",500,580);
g.fillRect(600,565,vida,15);
g.drawString("puntaje: "+puntaje,40,600);//de una vez muestra el puntaje ya que depende de la velocidad
//en la que se responda.
if(para)
{
g.drawString("TIEMPO:",500,600);
// tiempo/40 gives a 100 px bar at 4000, the same width as the full life bar.
g.fillRect(600,585,tiempo/40,15);
g.drawLine(25,560,xnave,ynave);
g.drawLine(xnave,ynave,xnave,560);

g.drawString(fangulo,xnave+50,(560+ynave)/2-15);
g.drawString("Altura "+faltura,xnave+4,(560+ynave)/2+7);
g.drawString("distancia"+fdistancia,(15+xnave)/2-30,580);
g.drawString(fhipotenusa,(15+xnave)/2-15,(560+ynave)/2-15);
if(siga)//evita que se dispare cuando se envio un
//Textfield mal digitado
{
g.setColor(Color.red);
// Three steps of 3 px move the bullet 9 px per frame.
modificarBala();//para que se mueva mas veloz:3 pasos
modificarBala();
modificarBala();
if(xbala<20+29)
g.fillOval(xbala-1,ybala-1,2,2);
else g.fillOval(xbala-5,ybala-5,10,10);//el tamaño de las balas

g.setColor(cafe);
//haciendo una analisis por trigonometria surgen estas formulas
//(xvertice1,yvertice1)es el verdadero vertice
//(xvertice2,yvertice2)es el punto de curvatura
//(xvertice3,yvertice3)es el ultimo punto del rectangulo
double r=Math.atan(m);
double xv1=10*Math.sin(r)+25;
double yv1=10*Math.cos(r)+550;
double xv2=25*Math.cos(r)+10*Math.sin(r)+25;
double yv2=-25*Math.sin(r)+10*Math.cos(r)+550;
double xv3=25*Math.cos(r)+25;
double yv3=-25*Math.sin(r)+550;
g.fillPolygon(new int[]{(int)xv1,(int)xv2,(int)xv3,25},new int[]{(int)yv1,(int)yv2,(int)yv3,550},4);
}
}
if(VerRespuesta)
{
if(trespuesta>0)
{
g.drawLine(25,560,xrespuesta,yrespuesta);
g.drawLine(xrespuesta,yrespuesta,xrespuesta,560);
g.drawString(fangulo,xrespuesta+50,(560+yrespuesta)/2-15);
g.drawString("Altura "+faltura,xrespuesta+4,(560+yrespuesta)/2+7);
g.drawString("distancia"+fdistancia,(15+xrespuesta)/2-30,580);
g.drawString(fhipotenusa,(15+xrespuesta)/2-15,(560+yrespuesta)/2-15);
showStatus("R/: "+Respuesta);
trespuesta-=3;
}
else {VerRespuesta=false;showStatus("");defensa.setText("");}
}


int x=652,y=560;
tamuni=(int)(50*Math.random());

g.setColor(new Color(0,tamuni,225));
g.fillOval(x-45,y-5,90,10);
g.setColor(new Color(100,100,100));
int xx[]=new int[]{x+10,x+35,x+35,x+25,x+25,x+30,x+20,x+10,x+15,x+15,x+5,x+5,x+15,x,x-15,x-5,x-5,x-15,x-15,
x-10,x-20,x-30,x-25,x-25,x-35,x-35,x-10,x-10,x+10};

int yy[]=new int[]{y,y,y-15,y-15,y-20,y-20,y-25,y-20,y-20,y-15,y-15,y-25,y-25,y-35,y-25,y-25,y-15,
y-15,y-20,y-20,y-25,y-20,y-20,y-15,y-15,y,y,y-10,y-10};

int n=xx.length;//n debe ser igual que length de antes

g.fillPolygon(new Polygon(xx,yy,n));

g.setColor(Color.black);

g.drawLine(x-35,y-5,x+35,y-5);
g.drawLine(x-35,y-10,x+35,y-10);
g.drawLine(x-35,y-15,x+35,y-15);

g.drawLine(x-30,y-20,x+30,y-20);

g.drawLine(x-15,y-25,x+15,y-25);

g.drawLine(x+30,y-5,x+30,y-10);
g.drawLine(x+20,y-5,x+20,y-10);
g.drawLine(x+20,y-15,x+20,y-20);

g.drawLine(x-30,y-5,x-30,y-10);
g.drawLine(x-20,y-5,x-20,y-10);
g.drawLine(x-20,y-15,x-20,y-20);

g.drawLine(x+25,y,x+25,y-5);
g.drawLine(x+15,y,x+15,y-5);
g.drawLine(x-25,y,x-25,y-5);
g.drawLine(x-15,y,x-15,y-5);
g.drawLine(x+25,y-10,x+25,y-15);
g.drawLine(x+15,y-10,x+15,y-15);
g.drawLine(x+5,y-10,x+5,y-15);
g.drawLine(x-25,y-10,x-25,y-15);
g.drawLine(x-15,y-10,x-15,y-15);
g.drawLine(x-5,y-10,x-5,y-15);
g.drawLine(x,y-15,x,y-20);

g.setColor(new Color(100,40,0));
g.fillRect(x-10,y-10,20,10);
g.setColor(Color.black);
g.drawLine(x,y,x,y-10);
// Damage circle centred at (x, y-35) with radius 2*Tbombas; its bottom sits at 525+2*Tbombas, the
// bomb landing line.
g.fillOval(x-2*Tbombas,y-35-2*Tbombas,4*Tbombas,4*Tbombas);

g.setColor(Color.red);
if(atacan)
{
g.fillRect(xnave-5,ybomba,10,20);
g.fillArc(xnave-5,ybomba+10,10,20,180,360);
}
// Normally only star 9 is drawn. When cont is 3 (twice per 24-frame cycle) the stars are
// reshuffled and drawn from a random index up to 9.
int i=9;
if(cont==3)
{
i=(int)(10*Math.random());//loca las estrellas al azar
modificadorA();
}
g.setColor(Color.white);
while(i<10)//lee x,y y las traza
{

x=estrellasx[i];y=estrellasy[i];
int h=(int)(5*Math.random());//para que palpite
if(h==3)//con probabilidad 1/5 se dibuja la estrella grande
{
int xx1[]=new int[]{x,x-2,x-6,x-2,x,x+2,x+6,x+2};//x1,x2..lx2 coordenadas  -de las estrellas
int yy1[]=new int[]{y,y+4,y+6,y+8,y+12,y+8,y+6,y+4};//y1,y2...lx2
int l=xx1.length;
g.fillPolygon(xx1,yy1,l);
}
else
{
int xx1[]=new int[]{x,x-1,x-3,x-1,x,x+1,x+3,x+1};//x1,x2..lx2  -de las estrellas
int yy1[]=new int[]{y,y+2,y+3,y+4,y+6,y+4,y+3,y+2};//y1,y2...lx2
int l=xx1.length;
g.setColor(Color.white);
g.fillPolygon(xx1,yy1,l);
}
i++;
}
}//fin de pantalla==algo
//desde aki dibuja las pantallas necesarias
if(pantalla==0)
{
int wid=icono.getWidth(this);
int hei=icono.getHeight(this);//this se refiere a ImageObserver
g.drawImage(icono,100,80,wid,hei,this);
}

if(pantalla==2|| pantalla==21|| vida<0)
{

// Life drops 5 per bomb and must go below 0, so the 21st bomb ends the game.
if(pantalla!=21&&pantalla != 2 && vida<0)//se acabo la vida del castillo: termina el juego
{
audiofondo.stop();
pantalla=2;
}
g.setColor(Color.white);
g.drawString("Puntaje obtenido: "+puntaje,100,300);
}


}//fin de Graficar

//para poder cerrar el frame
    static class Msg extends Frame{
        private final juegoT juego; //referencia al objeto juego
        public Msg( juegoT juego, String titulo){
            super(titulo);
            this.juego=juego;
            addWindowListener(new java.awt.event.WindowAdapter() { // el cierre llega como WINDOW_DESTROY
                public void windowClosing(java.awt.event.WindowEvent e) { handleEvent(new Event(e.getWindow(), Event.WINDOW_DESTROY, null)); } });
        }

        @Override
public boolean handleEvent(Event e){
            // Closing the window re-enables the button disabled when it was opened.
            if(e.id==Event.WINDOW_DESTROY){
           hide();//esconde
                dispose();//destruye la ventana
juego.ayuda.enable();
return true;
}
return super.handleEvent(e);
}
}
    public static class Calcular extends Frame
    {
private final juegoT juego; //referencia al objeto juego
        public Calcular(juegoT juego, String titulo)
        {
            super(titulo);
            this.juego=juego;
            addWindowListener(new java.awt.event.WindowAdapter() { // el cierre llega como WINDOW_DESTROY
                public void windowClosing(java.awt.event.WindowEvent e) { handleEvent(new Event(e.getWindow(), Event.WINDOW_DESTROY, null)); } });
        }

        @Override
        public boolean handleEvent(Event e){
            if(e.id==Event.WINDOW_DESTROY){
           hide();//esconde
           dispose();//destruye la ventana
           juego.calculadora.enable();
        return true;
}
return super.handleEvent(e);
}
}
String informacion()
{
//la ayuda
            String ayuda="\n\t\t\t\tOBJETIVO DEL JUEGO\n\n \tUnos extraterrestres quieren destruir un castillo patrimonio mundial.\n \t"+
            "Para detenerlos se cuenta con un sofisticado equipo de radar, que\n \t"+
            "manipula un aparato similar a un cañón que arroga bombas en línea\n \t"+
            "recta y no en forma parabólica. Las bombas del cañón son limitadas por\n"+
            "\tlo que se debe utilizar con mucha precisión y cuando la nave extraterres-\n"+
            "\ttre este en un punto fijo. Dicha precisión depende de la ALTURA, la\n"+
            "\tDISTANCIA del 'cañón' al pie de la altura y el ÁNGULO de inclinación del\n"+
            "\tcañón.\n"+
            "\tEl radar da cierta información a partir de la cual se solicita la altura,\n"+
            "\tla distancia o el ángulo de inclinación. (debe determinar lo solicitado y\n"+
            "\tescribirlo en el área de texto y presionar “Aceptar“ antes de que acabe el\n"+
            "\tTIEMPO que dure la nave extraterrestre estacionada).\n\n"+
            "\tCon lo solicitado, el radar determina la pendiente de la recta de la tra-\n"+
            "\tyectoria de la bomba y la lanza. Si el dato solicitado es erróneo este afec-\n"+
            "\ttará la trayectoria de la bomba, la nave extraterrestre lo detectará y  \n"+
            "\tatacará sin detenerse el castillo"+
            "\n\tEn caso del error anterior, el radar evaluará las causas y mostrará la res-\n"+
            "\tpuesta correcta de lo que había solicitado en la esquina inferior izquierda\n\n"+
            "\tAbajo del castillo se muestra la VIDA de este y el puntaje obtenido abajo del \n\t'cañón'. Entre mayor sean las naves derribadas, se podrá restaurar en parte el \n"+
            "\tcastillo pero menor será el TIEMPO que permanecen estacionadas las naves.\n\n"+
            "\tPor lo anterior, cada 100 puntos se restaura una parte el castillo y se dismi-\n"+
            "\tnuirá el TIEMPO.\n\t"+
            "El Botón INICIAR inicia y reinicia el juego. El botón TERMINAR lo finaliza.\n\n"+
            "\t\t\tUSO DE LA CALCULADORA\n Se activa mediante el botón incorporado dentro de este juego: “Calculadora“.\n La calculadora le permitirá hacer sus cálculos, puede utilizar las funciones \n"+
            " trigonométricas, sin embargo debe tener presente que dichas funciones operan \n"+
            " con radianes y el juego utiliza las medidas de ángulos en grados, para agilizar\n "+
            "las conversiones entre grados y radianes, la calculadora cuenta con botones\n" +
            " que le permiten realizarlas. Para más información sobre la sintaxis de la cal-\n"+
            " culadora favor oprimir el botón SINTAXIS de la calculadora.\n\n\t\t\t\tDISEÑO\n"+
            "\tEl juego fue realizado por Andrés Mora Vega\n"+
            "\tcorreo: amora@correo.example \n"+
            " La calculadora fue implementada por Erik Holm,\n"+
            " correo: erik.holm@correo.example \n"+
            " y con leves modificaciones por Andrés Mora V.\n"+
            " La versión original se encuentra en la página:http://www.revista.example/\n";
 return ayuda;
}//fin de la ayuda
}
