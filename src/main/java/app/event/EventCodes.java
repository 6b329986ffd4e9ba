/*
 * Declares two blocks of int constants used as event codes, one running from 111 to 175 and one
 * from 176 to 209, with no value repeated across both. They are compile-time constants, so classes
 * that read them copy the numbers in at build time and must be rebuilt when a value changes.
 */
package app.event;

/**
 * 事件代码清单
 */
public class EventCodes {
    /**
     * The low block is not contiguous: CODE_LOW_B is 111 and CODE_LOW_A is 145, then CODE_LOW_C is
     * 150 and CODE_LOW_D is 153, after which CODE_LOW_E to CODE_LOW_Z rise one apart from 154 to
     * 175.
     */
    public final static int CODE_LOW_B = 111;
    public final static int CODE_LOW_A = 145;
    public final static int CODE_LOW_C = 150;
    public final static int CODE_LOW_D = 153;
    public final static int CODE_LOW_E = 154;
    public final static int CODE_LOW_F = 155;
    public final static int CODE_LOW_G = 156;
    public final static int CODE_LOW_H = 157;
    public final static int CODE_LOW_I = 158;
    public final static int CODE_LOW_J = 159;
    public final static int CODE_LOW_K = 160;
    public final static int CODE_LOW_L = 161;
    public final static int CODE_LOW_M = 162;
    public final static int CODE_LOW_N = 163;
    public final static int CODE_LOW_O = 164;
    public final static int CODE_LOW_P = 165;
    public final static int CODE_LOW_Q = 166;
    public final static int CODE_LOW_R = 167;
    public final static int CODE_LOW_S = 168;
    public final static int CODE_LOW_T = 169;
    public final static int CODE_LOW_U = 170;
    public final static int CODE_LOW_V = 171;
    public final static int CODE_LOW_W = 172;
    public final static int CODE_LOW_X = 173;
    public final static int CODE_LOW_Y = 174;
    public final static int CODE_LOW_Z = 175;


    /**
     * CODE_B is declared before CODE_A, but the values follow the letters: A is 176, one above
     * CODE_LOW_Z, and each next letter adds one, so CODE_Z is 176 + 25 = 201.
     */
    public final static int CODE_B = 177;
    public final static int CODE_A = 176;
    public final static int CODE_C = 178;
    public final static int CODE_D = 179;
    public final static int CODE_E = 180;
    public final static int CODE_F = 181;
    public final static int CODE_G = 182;
    public final static int CODE_H = 183;
    public final static int CODE_I = 184;
    public final static int CODE_J = 185;
    public final static int CODE_K = 186;
    public final static int CODE_L = 187;
    public final static int CODE_M = 188;
    public final static int CODE_N = 189;
    public final static int CODE_O = 190;
    public final static int CODE_P = 191;
    public final static int CODE_Q = 192;
    public final static int CODE_R = 193;
    public final static int CODE_S = 194;
    public final static int CODE_T = 195;
    public final static int CODE_U = 196;
    public final static int CODE_V = 197;
    public final static int CODE_W = 198;
    public final static int CODE_X = 199;
    public final static int CODE_Y = 200;
    public final static int CODE_Z = 201;
    /**
     * The ALT codes continue the run from 202 to 209, so a new code can take 210 or a gap value
     * such as 146 to 149 without clashing with any existing one.
     */
    public final static int CODE_ALT_A = 202;
    public final static int CODE_ALT_B = 203;
    public final static int CODE_ALT_C = 204;
    public final static int CODE_ALT_D = 205;
    public final static int CODE_ALT_E = 206;
    public final static int CODE_ALT_F = 207;
    public final static int CODE_ALT_G = 208;
    public final static int CODE_ALT_H = 209;
}
