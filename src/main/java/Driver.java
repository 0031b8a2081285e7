/*
 * Shows 20 each of text fields, buttons, check boxes and radio buttons that jump to random spots
 * every half second, and names a component's kind in a dialog when it fires an action. The
 * constructor fills the static arrays and starts a Swing timer. Each tick re-places and re-adds
 * every component, and myListener looks an event source up in those arrays to choose its message.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.Timer;

public class Driver extends JPanel implements ActionListener { 

    private static JTextField [] f = new JTextField[20]; 
	private static JButton[] b = new JButton[20];
	private static JCheckBox[] chk = new JCheckBox[20];
	private static JRadioButton[] radio = new JRadioButton[20]; 
	private int i = 0;
	private static JFrame frame;
		
	public Driver() {
		setBackground(Color.white);
		// With no layout manager the bounds set on each tick stay put; a layout manager would
		// reposition the components.
		setLayout(null);
		
		for(int i = 0; i<f.length; i++) {
			f[i] = new JTextField();
			f[i].setPreferredSize ( new Dimension(100,100));
			f[i].addActionListener(new myListener());

			b[i] = new JButton();
			b[i].setPreferredSize ( new Dimension(100,100));
			b[i].addActionListener(new myListener());

			chk[i] = new JCheckBox();
			chk[i].setPreferredSize ( new Dimension(100,100));
			chk[i].addActionListener(new myListener());

			radio[i] = new JRadioButton();
			radio[i].setPreferredSize ( new Dimension(100,100));
			radio[i].addActionListener(new myListener());
		}

   
         // Every 500 ms the timer calls this panel's actionPerformed on the event thread, so the
         // components move without any user input.
         Timer t = new Timer(500, this);
		 t.start();

	}




	public void actionPerformed(ActionEvent event) {
		

		//set the text bounds and add it to window
		for (int c=0; c<f.length; c++){

		// x ranges over 0 to 699 and y over 0 to 399, so a 100-pixel component's right edge
		// reaches at most 799, inside the 800-wide frame.
		int x = (int)(Math.random()* 700);
		int y = (int)(Math.random()* 400);
		f[c].setBounds(x,y,100,100);
	    add(f[c]);

		//set the button bounds and add it to window
	    x = (int)(Math.random()* 700);
		y = (int)(Math.random()* 400);
		b[c].setBounds(x,y,100,100);
	    add(b[c]);	

		//set the checkbox bounds and add it to window
		x = (int)(Math.random()* 700);
		y = (int)(Math.random()* 400);
		chk[c].setBounds(x,y,100,100);
	    add(chk[c]);

				//set the radio button bounds and add it to window
		x = (int)(Math.random()* 700);
		y = (int)(Math.random()* 400);
		radio[c].setBounds(x,y,100,100);
	    add(radio[c]);

	}
		// Repaint once after all bounds change so the panel redraws at the new positions.
		repaint();
		
	}


	public static void main(String ... args) {
	frame = new JFrame("Object Animation");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(new Driver());		
	frame.setBackground(Color.white);
	frame.pack();
	frame.setResizable(false);
	frame.setSize(800,600);
	frame.setVisible(true);		
	}



	private class myListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();
        	
			for(int x=0; x<f.length; ++x)
			{
				// Sources are matched by identity; a text field fires on Enter, the other kinds on
				// a click.
				if(source == f[x])
				{
					JOptionPane.showMessageDialog(frame, "I am a TextField");
					break;
				}
				else if(source == b[x])
				{
					JOptionPane.showMessageDialog(frame, "I am a Button");
					break;
				}
				else if(source == chk[x])
				{
					JOptionPane.showMessageDialog(frame, "I am a CheckBox");
					break;
				}
				else if(source == radio[x])
				{
					JOptionPane.showMessageDialog(frame, "I am a RadioButton");
					break;
				}
			}		
		}
	}	
		
	}
