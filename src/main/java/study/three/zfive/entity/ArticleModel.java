/*
 * Describes one list entry with an image address, two titles, an optional time and a relative
 * text-file path, and supplies six fixed catalogs of such entries. Each static getter builds and
 * returns a fresh ArrayList in a hard-coded order, so callers may sort or edit it without
 * affecting later calls. Entries made with the four-argument constructor leave time null, while
 * those made with the five-argument one pass an empty string, so code reading time must handle
 * both.
 */
package study.three.zfive.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is a String, so default Java serialization can write an instance without further
 * setup.
 */
public class ArticleModel implements Serializable {
    public String img;
    public String title;
    /**
     * Every catalog entry below passes an empty string here.
     */
    public String title2;
    /**
     * Null for entries built with the four-argument constructor (getData, getData2, getData4) and
     * an empty string for getData3, getData5 and getData6, so no entry in these catalogs holds
     * real text here.
     */
    public String time;
    /**
     * Relative path such as a1/t1.txt, where the folder part matches the catalog (a1, b2, c3, d4,
     * e5, f6) and the numbered file name identifies the entry within it.
     */
    public String filePath;

    /**
     * Leaves time unassigned, so it stays null.
     */
    public ArticleModel(String img, String title, String title2, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * Sets every field, including time, and the catalogs here always pass an empty string for it.
     */
    public ArticleModel(String img, String title, String title2, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.time = time;
        this.filePath = filePath;
    }

    /**
     * Always returns 0 whatever the fields hold, so a caller switching on item type sees one
     * single type for every entry.
     */
    public int getItemType() {
        return 0;
    }

    /**
     * Nine entries, a1/t1.txt through a1/t9.txt in order, each with an image and a title. The list
     * index equals the file number minus one, so index 0 holds a1/t1.txt and index 8 holds
     * a1/t9.txt.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> datas = new ArrayList<>();
        datas.add(new ArticleModel("https://n1image.hjfile.cn/hj-mh/2020/03/27/60808df20eb504a2d2f5055b64ded6be.jpg", "名词", "", "a1/t1.txt"));
        datas.add(new ArticleModel("https://5b0988e595225.cdn.sohucs.com/images/20170714/094b1f8498184fdeafe9ebb96569a700.png", "数词", "", "a1/t2.txt"));
        datas.add(new ArticleModel("http://img.gaosan.com/upload/201911/20191116161434051.jpg", "代词", "", "a1/t3.txt"));
        datas.add(new ArticleModel("https://img.qinxue365.com/uploads/userup/3913/mlogo.png", "动词", "", "a1/t4.txt"));
        datas.add(new ArticleModel("https://n1image.hjfile.cn/qa/2019/10/09/eef7d1f085453296e058edd485b096ed.jpg", "冠词", "", "a1/t5.txt"));
        datas.add(new ArticleModel("https://pic2.zhimg.com/v2-700414e6c1929b16fb2c0f82da7f53c1_b.png", "副词", "", "a1/t6.txt"));
        datas.add(new ArticleModel("https://5b0988e595225.cdn.sohucs.com/images/20170726/4269393e0614420895e3dfb568d1e8fd.jpeg", "连词", "", "a1/t7.txt"));
        datas.add(new ArticleModel("https://n1image.hjfile.cn/hj-mh/2020/03/31/d17b974a685b2ca992b1b751ab88b9fc.jpg", "形容词", "", "a1/t8.txt"));
        datas.add(new ArticleModel("https://pic3.zhimg.com/v2-10654e424bba034189e5c1c63d7afb5a_b.jpg", "介词", "", "a1/t9.txt"));
        return datas;
    }

    /**
     * Six entries, b2/t1.txt to b2/t6.txt in order, each with an image and a title, and time left
     * null.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> datas = new ArrayList<>();
        datas.add(new ArticleModel("https://pics6.baidu.com/feed/b03533fa828ba61ea1e64b61b7df6b0c314e5962.jpeg?token=5af7b87082d6b28beda3b2893fd2a6e8", "陈述句", "", "b2/t1.txt"));
        datas.add(new ArticleModel("https://t10.baidu.com/it/u=1407592791,2709502658&amp;fm=173&amp;app=49&amp;f=JPEG?w=621&amp;h=238&amp;s=4AA43C62037578301E6909C20000A0B5", "疑问句", "", "b2/t2.txt"));
        datas.add(new ArticleModel("http://i2.w.yun.hjfile.cn/doc/201406/ac03aca68b5445beb8a91ddcf8363dfe.jpg", "感叹句", "", "b2/t3.txt"));
        datas.add(new ArticleModel("https://pics1.baidu.com/feed/bd315c6034a85edffa82d878305e9326dd54756a.jpeg?token=8efeb9a025acd424168974bab59fedfb&amp;s=D2145F88426737AFA4887C050300B0C0", "祈使句", "", "b2/t4.txt"));
        datas.add(new ArticleModel("https://pics1.baidu.com/feed/08f790529822720ecf61984c9b3c4740f01fabd3.jpeg?token=ba6541e9f11f18b9261dae11144964b0&amp;s=A98B5F3211C8D8EA5E5C84D60200C0B1", "主从句", "", "b2/t5.txt"));
        datas.add(new ArticleModel("https://t10.baidu.com/it/u=2342610222,827864946&amp;fm=173&amp;app=49&amp;f=JPEG?w=640&amp;h=421&amp;s=D9300FD012258F5F02ECF605030070CF", "并列句", "", "b2/t6.txt"));

        return datas;
    }

    /**
     * Eight entries, c3/t1.txt to c3/t8.txt, built with the five-argument constructor, so title2
     * and time are both empty strings rather than null.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> datas = new ArrayList<>();
        datas.add(new ArticleModel("https://pics6.baidu.com/feed/1ad5ad6eddc451da49527b1261c2a56fd1163268.jpeg@f_auto?token=9ccae7dba4e529c1bfb428c19d2c8ded", "一般现在时的用法和构成", "", "", "c3/t1.txt"));
        datas.add(new ArticleModel("https://n1image.hjfile.cn/mh/2019/09/23/587d00d284af8a9f95652718a2c64d60.jpg", "一般过去时", "", "", "c3/t2.txt"));
        datas.add(new ArticleModel("https://pics7.baidu.com/feed/8435e5dde71190ef5f859a702018ab10fdfa6028.jpeg@f_auto?token=ba242a9f0db5ec3f2eb7fcf38284eee1&s=1BA47422411E75CA04CE5F6F0200B078", "现在进行时", "", "", "c3/t3.txt"));
        datas.add(new ArticleModel("https://pics6.baidu.com/feed/960a304e251f95ca2055a864b34e41386609521b.jpeg@f_auto?token=048f4ba22b109d2d8e1eaaf88671e5f7&s=ACC2AA56430E754B48C8C659020000F7", "过去进行时", "", "", "c3/t4.txt"));
        datas.add(new ArticleModel("https://pics2.baidu.com/feed/9358d109b3de9c82fc857b9da5527a0318d84319.jpeg@f_auto?token=c6220e23fdee36b9aa7a5d521a977915", "现在完成时", "", "", "c3/t5.txt"));
        datas.add(new ArticleModel("https://n1image.hjfile.cn/qa/2019/09/12/f70363ff89c4bae1f572eb5487a06734.jpg", "过去完成时", "", "", "c3/t6.txt"));
        datas.add(new ArticleModel("https://pics6.baidu.com/feed/d01373f082025aafc00aea117ceacf6c034f1a3b.png@f_auto?token=2b58e48104884b81e883799d64b139a6", "一般将来时", "", "", "c3/t7.txt"));
        datas.add(new ArticleModel("https://p.9136.com/00/l/lm5464.jpg", "过去将来时", "", "", "c3/t8.txt"));
        return datas;
    }

    /**
     * Eight entries whose list order differs from their file numbers: d4/t6, t7 and t8 come first,
     * then d4/t1 to t5. So index 0 holds d4/t6.txt and index 3 holds d4/t1.txt, and a caller that
     * picks a file by index must not assume index plus one.
     */
    public static List<ArticleModel> getData4() {
        List<ArticleModel> datas = new ArrayList<>();
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/03/38844eb96586a4d5649baa5153098972.jpg", "霍金说：记住要抬头仰望星空，别总低头看脚", "", "d4/t6.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/02/432307aa49c5718f75c42a246bebc13a.jpg", "如果能回到过去，你想对自己说什么？", "", "d4/t7.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/01/532a75b53bd481561b19d271ee628b72.jpg", "如何经营爱情？9个技巧让ta更爱你", "", "d4/t8.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/04/5aad7191fa0968f54ab440ac5d985b13.jpg", "在逆境中学到了人生最重要的一课", "", "d4/t1.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/04/3d56ca2ebe869da18f1b5234e715fd1c.jpg", "不知道如何选书？听听名家怎么说", "", "d4/t2.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/04/5549be022954e16cb7b79c6aacd4b040.jpg", "研究发现：打屁股会影响儿童的大脑发育", "", "d4/t3.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/04/afc384af8a238e68647bb76fbf1a40be.jpg", "学点有用的心理学窍门", "", "d4/t4.txt"));
        datas.add(new ArticleModel("http://www.hxen.com/d/file/p/2021/03/987ff20484855073bdaba8c302c12e1f.jpg", "那些写香评的人文采有多好？让你隔屏闻到香水味儿", "", "d4/t5.txt"));

        return datas;
    }

    /**
     * Ten entries, e5/t1.txt to e5/t10.txt, that carry only a file path, with the image, both
     * titles and time all empty strings.
     */
    public static List<ArticleModel> getData5() {
        List<ArticleModel> datas = new ArrayList<>();
        datas.add(new ArticleModel("", "", "", "", "e5/t1.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t2.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t3.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t4.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t5.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t6.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t7.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t8.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t9.txt"));
        datas.add(new ArticleModel("", "", "", "", "e5/t10.txt"));
        return datas;
    }
    /**
     * Thirty entries, f6/t1.txt to f6/t30.txt, none with an image. The first twenty-five have a
     * title and the rest do not. Index i holds f6/t(i+1).txt, so index 24 is the last titled entry
     * and index 29 holds f6/t30.txt.
     */
    public static List<ArticleModel> getData6() {
        List<ArticleModel> datas = new ArrayList<>();
        datas.add(new ArticleModel("", "集合公式", "", "", "f6/t1.txt"));
        datas.add(new ArticleModel("", "函数的基本公式", "", "", "f6/t2.txt"));
        datas.add(new ArticleModel("", "数列的公式大全", "", "", "f6/t3.txt"));
        datas.add(new ArticleModel("", "不等式公式", "", "", "f6/t4.txt"));
        datas.add(new ArticleModel("", "排列组合和常见的5个公式", "", "", "f6/t5.txt"));
        datas.add(new ArticleModel("", "正弦定理公式", "", "", "f6/t6.txt"));
        datas.add(new ArticleModel("", "余弦定理公式", "", "", "f6/t7.txt"));
        datas.add(new ArticleModel("", "正切公式", "", "", "f6/t8.txt"));
        datas.add(new ArticleModel("", "余切公式", "", "", "f6/t9.txt"));
        datas.add(new ArticleModel("", "正割函数和余割函数的图像与性质", "", "", "f6/t10.txt"));
        datas.add(new ArticleModel("", "向量加法公式", "", "", "f6/t11.txt"));
        datas.add(new ArticleModel("", "向量减法公式", "", "", "f6/t12.txt"));
        datas.add(new ArticleModel("", "向量数乘公式", "", "", "f6/t13.txt"));
        datas.add(new ArticleModel("", "向量的数量积", "", "", "f6/t14.txt"));
        datas.add(new ArticleModel("", "向量向量积", "", "", "f6/t15.txt"));
        datas.add(new ArticleModel("", "直线方程公式", "", "", "f6/t16.txt"));
        datas.add(new ArticleModel("", "抛物线公式", "", "", "f6/t17.txt"));
        datas.add(new ArticleModel("", "圆的公式", "", "", "f6/t18.txt"));
        datas.add(new ArticleModel("", "椭圆的公式", "", "", "f6/t19.txt"));
        datas.add(new ArticleModel("", "双曲线相关公式", "", "", "f6/t20.txt"));
        datas.add(new ArticleModel("", "圆柱公式", "", "", "f6/t21.txt"));
        datas.add(new ArticleModel("", "圆锥体公式", "", "", "f6/t22.txt"));
        datas.add(new ArticleModel("", "旋转体的体积公式", "", "", "f6/t23.txt"));
        datas.add(new ArticleModel("", "截面几何特性计算公式", "", "", "f6/t24.txt"));
        datas.add(new ArticleModel("", "平面几何常见公式", "", "", "f6/t25.txt"));
        datas.add(new ArticleModel("", "", "", "", "f6/t26.txt"));
        datas.add(new ArticleModel("", "", "", "", "f6/t27.txt"));
        datas.add(new ArticleModel("", "", "", "", "f6/t28.txt"));
        datas.add(new ArticleModel("", "", "", "", "f6/t29.txt"));
        datas.add(new ArticleModel("", "", "", "", "f6/t30.txt"));
        return datas;
    }
}
