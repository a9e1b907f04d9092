// Stand-in for the InMobi ads SDK (not served here): an internal type of its ad code, only named by the program.
package com.inmobi.media;

public class o4_2 {
}
