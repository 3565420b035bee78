/*
 * Builds a lower-hemisphere mesh of radius 0.5 for mapping a circular image, filling parallel
 * vertex (x, y, z) and texture (u, v) lists in draw order and then copying them into float arrays.
 * The first vertexNums_0 vertices form a fan around the pole, the next vertexNums_1 form latitude
 * bands laid out as strips, and mSize counts both. Texture radius grows linearly with polar angle
 * and reaches 0.5 at the equator, so the image disk fills the unit texture square.
 */
package vv.playlib.render.fishrender;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class FishEyeVertices {

    public FloatBuffer textureBuff;
    public FloatBuffer vertexBuff;
    public ArrayList<Float> vetexList = new ArrayList<>();
    public ArrayList<Float> textureList = new ArrayList<>();
    /**
     * Vertex count of the pole fan: the pole plus 73 ring points, so 74.
     */
    public int vertexNums_0;
    /**
     * Vertex count of the bands: 17 bands of 73 inner/outer pairs, so 2482.
     */
    public int vertexNums_1;
    public int mSize;

    float[] texture;
    float[] vetex;

    public FishEyeVertices() {
        // Steps per half turn: polar rings are π/36 (5°) apart and each ring has 72 segments.
        int perimeter = 36;
        float r = 0.5f;
        double radiusAngle = Math.PI * 1 / perimeter;
        float radius0 = (float) (r * Math.cos(radiusAngle));
        float r0 = (float) (r * Math.sin(radiusAngle));
        vetexList.add(0f);
        vetexList.add(0f);
        // The pole sits at z = -0.5 and maps to the texture centre.
        vetexList.add(-0.5f);

        textureList.add(0.5f);
        textureList.add(0.5f);

        int count = 1;

        // cap ring around the pole
        for (int j = 0; j <= perimeter * 2; j++) {
            // j runs to 72 inclusive, so the last point repeats the first and closes the ring.
            double anglej = (j * 2.0 * Math.PI / (perimeter * 2));
            float x1 = (float) (r0 * Math.cos(anglej));
            float y1 = (float) (r0 * Math.sin(anglej));
            count++;
            vetexList.add(x1);
            vetexList.add(y1);
            vetexList.add(-radius0);

            // (r*cos)/perimeter*2 evaluates to cos/36, the same texture radius the first band uses
            // for i = 1, so fan and bands meet without a seam.
            textureList.add((float) (0.5f + (r * Math.cos(anglej)) / perimeter * 2));
            textureList.add(((float) (0.5f + -1 * (r * Math.sin(anglej)) / perimeter * 2)));
        }
        vertexNums_0 = count;

        // triangle strips between neighbouring latitude rings
        for (int i = 1; i < perimeter / 2; i++) {
            // For i = 17 the outer ring sits at 90°, where z is about 0 and the ring radius is
            // 0.5, closing the hemisphere at the equator.
            double angle0 = i * Math.PI * 1 / perimeter;
            float radius0_1 = (float) (r * Math.cos(angle0));
            float r0_1 = (float) (r * Math.sin(angle0));
            double angle1 = (i + 1) * Math.PI * 1 / perimeter;
            float radius1 = (float) (r * Math.cos(angle1));
            float r1 = (float) (r * Math.sin(angle1));
            for (int j = 0; j <= perimeter * 2; j++) {

                double anglej = (j * 2.0 * Math.PI / (perimeter * 2));
                float x0 = (float) (r0_1 * Math.cos(anglej));
                float y0 = (float) (r0_1 * Math.sin(anglej));
                vetexList.add(x0);
                vetexList.add(y0);
                vetexList.add(-radius0_1);


                // Each ring lies at texture radius i/36, e.g. i = 9 (45°) gives 0.25; the minus
                // sign on v flips the image vertically.
                textureList.add((float) (0.5f + ((i) * Math.cos(anglej)) / perimeter));
                textureList.add(((float) (0.5f + (-i) * (Math.sin(anglej)) / perimeter)));

                double cos_anglej = Math.cos(anglej);
                float x1 = (float) (r1 * cos_anglej);
                float y1 = (float) (r1 * Math.sin(anglej));
                count++;
                vetexList.add(x1);
                vetexList.add(y1);
                vetexList.add(-radius1);
                textureList.add((float) (0.5f + ((i + 1) * Math.cos(anglej)) / perimeter));
                textureList.add(((float) (0.5f + (-(i + 1)) * (Math.sin(anglej)) / perimeter)));
                count++;
            }
        }
        // 74 + 2482 gives mSize = 2556.
        vertexNums_1 = count - vertexNums_0;
        mSize = count;

        // The lists hold exactly mSize*2 and mSize*3 floats, so these copies read every entry.
        texture = new float[mSize * 2];
        for (int i = 0; i < texture.length; i++) {
            texture[i] = textureList.get(i);
        }
        vetex = new float[mSize * 3];
        for (int i = 0; i < vetex.length; i++) {
            vetex[i] = vetexList.get(i);
        }

    }

}
