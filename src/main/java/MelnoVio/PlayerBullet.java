/*
 * Holds one player shot: the constructor derives several coordinate sets as fixed offsets from the
 * spawn point and picks the damage from the shot type.
 */
package MelnoVio;

class PlayerBullet {
    int x1,y1,y2;
    int x2,y3,y4,y5;
    int x3,x4,y6,y7,y8;
    int x5,y9,y10;
    int startY,endY;
    int x6,y11;
    boolean spreading = true;
    boolean closing;
    int damage=10;

    int type;
    MainGameCanvas canvas;

    public PlayerBullet(int x,int y,int bullettype, MainGameCanvas canvas) {
        this.canvas = canvas;
        // Example: spawning at x=10, y=50 gives x1=38, y1=57 and y2=67.
        x1=x+28; y1=y+7;  y2=y+17;
        x2=x+28; y3=y+5; y4=y+15; y5=y+25;
        x3=x+28; x4=x+2; y6=y+7; y7=y+17; y8=y+30;
        x5=x+28; y9=y+2; y10=y+20;
        startY=y6;
        endY=y8;
        x6=x+25;
        y11=y+13;
        type=bullettype;
        // Type 2 gives 20 damage, types 3 to 5 give 30, and type 1 or any other value keeps the
        // default 10.
        if (type == 1) {
            this.damage=10;
        } else if (type == 2) {
            this.damage=20;
            }else if(type == 3){
                this.damage=30;        
            }else if(type==4){
                this.damage=30;                    
            }else if( type==5){
                this.damage=30;                                
            }
    }
}
