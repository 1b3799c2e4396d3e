/*
 * Draws an on-screen keyboard and turns touch-down events inside key rectangles into characters
 * appended to typed, capped at the length of limit. Keys are laid out per row from a fixed origin
 * and step; the pressed key's corner is kept in keyboardKeyX/Y and cleared on touch-up. Case lives
 * in static fields that every constructor call resets, and is switched automatically after each
 * press.
 */
package com.talderia.GymInstructor;

import com.talderia.framework.Graphics;
import com.talderia.framework.Input.TouchEvent;

public class keyboard {
	
	/** The keyboard's X position**/
	final int xPos= 114;
	/** The keyboard's Y position**/
	final int yPos=  250;
	final int inputLimit= "Jordan Pielsky".length();
	final String limit ="Jordan M. Pielsky";
	static int xPressed, yPressed;
	int  keyboardKeyX=-100,  keyboardKeyY;
	static Boolean visible;
	String typed="";
	static Boolean uppercase;
	
	public keyboard(){
		visible=false;
		uppercase = true;
		hidePressed();
	}
	/**
	 * 	Clears the value of the x and y pressed;
	 */
	void hidePressed(){
		xPressed =-100;
		yPressed =-100;
	}
	/**
	 * Paints the keyboard to the screen.
	 */
	public void paintKeyboard(Graphics g){
		 // Source coordinates pick regions of the keyboard sheet: the base from sheet y 500, then
		 // the key layer from sheet y 0 or 255 depending on case.
		 g.drawImage(Assets.keyboard,0,505,0, 500, 490, 300);
		 g.drawImage(Assets.keyboard,0,532,0, uppercase?0:255, 490, 240);
		
		 
	}
	
	
		/**Handles in inputs of the keys*/
	public void keyboardInput(TouchEvent event){
			//Key descriptions
			String keysQWERTY = uppercase?"QWERTYUIOP":"qwertyuiop";
			String keysASDF =uppercase?"ASDFGHJKL":"asdfghjkl";
			String keysZXCV= uppercase?"ZXCVBNM":"zxcvbnm";
		
			if(event.type == TouchEvent.TOUCH_DOWN){
				//Row 1
				for(int i=0; i<10; i++){
					// Keys sit 46 pixels apart starting at x 16; e.g. index 2 starts at 108, and
					// inBounds accepts touch x from 109 to 147.
					if (inBounds(event,i*46+16, 524, 41, 65)){
						keyboardKeyX = (i*46+16);
						keyboardKeyY = 524;
						if(this.typed.length()<limit.length())
							this.typed+=keysQWERTY.substring(i,i+1);
					}	
				}
				
				//Row 2
				for(int i=0; i<9; i++){
					if (inBounds(event,(i*46)+37, 591, 42, 65)){
						if(this.typed.length()<limit.length())
							this.typed+= keysASDF.substring(i,i+1);
						keyboardKeyX = (i*46)+37;
						keyboardKeyY = 591;
					}	
				}
				
				//row 3 
				for(int i=0; i<7; i++){
					if (inBounds(event,( i *45)+85, 661, 42, 65)){
						if(this.typed.length()<limit.length())
							this.typed+=keysZXCV.substring(i,i+1);
						keyboardKeyX = ( i *45)+85;
						keyboardKeyY = 661;
					}	
				}
				
				//Row4-5
				if (inBounds(event,130, 733, 220,  55)){
					keyboardKeyX = 130;
					keyboardKeyY = 733;
					if(this.typed.length()<limit.length())
						this.typed+=" ";
				}	
				
				//uppercase
				if (inBounds(event,14, 663,  65,  65)){
					keyboardKeyX = 14;
					keyboardKeyY = 663;
					uppercase = !uppercase;
					
				}
				
				//backspace
				if (inBounds(event,401, 662,  65,  65)){
					keyboardKeyX = 401;
					keyboardKeyY = 662;
					// On empty text endLength is -1, so nothing is removed.
					int endLength = this.typed.length()-1;
					if(endLength>=0)
						this.typed = this.typed.substring(0, endLength);
				}
				
				if (inBounds(event,360, 732,  105,  55)){
					keyboardKeyX = 360;
					keyboardKeyY = 732;
				}
				
				// Empty text forces uppercase so the first letter is a capital; otherwise any
				// press except the shift key sets lowercase, so a shift toggle lasts for one
				// letter.
				if(this.typed.length() == 0){
					uppercase= true;
				}
				else{
					if(keyboardKeyX ==14 && keyboardKeyY==663){
						//Do nothing
					}
					else{
						uppercase= false;
					}
					
				}
				
				
				
				
				
			}
			
			else if(event.type == TouchEvent.TOUCH_UP){
				//Row4-5
				if (inBounds(event,360, 732,  105,  55)){
					keyboardKeyX = 360;
					keyboardKeyY = 732;
					this.typed.length();
				}
				// Clearing on touch-up removes the pressed-key highlight position.
				keyboardKeyX = -100;
				keyboardKeyY =0;
			}
			
			
			
			
		}
	
	Boolean enterPressed(){
		return xPressed==2 && yPressed==3;
	}
	
	
	
	public boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
	    // Edges are exclusive and the far edge stops one pixel short: x 16 with width 41 accepts
	    // 17 to 55.
	    if(event.x > x && event.x < x + width - 1 && event.y > y
	            && event.y < y + height - 1)
	        return true;
	    else
	        return false;    
	 
	}
	
}
