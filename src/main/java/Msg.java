/*
 * Shows a text message in its own window. The two-string constructor builds a titled frame through
 * the one-string constructor, lays the text area out in its grid and shows it; closing that window
 * runs through the listener into handleEvent, which hides and releases it.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextArea;

class Msg extends Frame {
    public Msg(String titulo,String detalle) {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        // The text goes into this second frame, built with the title; it is the one laid out,
        // packed and shown.
        Msg msg = new Msg (titulo);
        msg.setLayout(gridBag);
        
        Component textArea = new TextArea(detalle );
        textArea.resize(500,250);
        
        c.fill = GridBagConstraints.BOTH; // INDICA EL TAMAÑO DEL MENSAJE
        c.anchor = GridBagConstraints.NORTH; //ANCLAJE ARRIBA
        c.gridx = 0; //POS EN EL GRID
        c.gridy = 0;
        gridBag.setConstraints(textArea, c);
        
        textArea.setBackground( new Color( 205,225,216));
        
        msg.add(textArea);
        
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.CENTER;
        
        c.gridx = 0;
        c.gridy = 1;
        
        
        msg.pack();
        msg.show();
        
}
		
public Msg( String title ) {
    super( title );
            // A close request from the window system becomes a WINDOW_DESTROY event, so closing
            // takes the handleEvent path.
            addWindowListener(new java.awt.event.WindowAdapter() { // el cierre llega como WINDOW_DESTROY
                public void windowClosing(java.awt.event.WindowEvent e) { handleEvent(new Event(e.getWindow(), Event.WINDOW_DESTROY, null)); } });
            
    }
	    
public boolean handleEvent( Event event ) {
    if ( event.id == Event.WINDOW_DESTROY ) {
    hide();
    dispose();
    return true;
        }
    return super.handleEvent( event );
    }
}
