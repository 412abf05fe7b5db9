/*
 * Holds a constant list of Vietnamese province and city names, written with diacritics.
 */
package com.valteno.utils.weather.yahoo;

public class VietnamLocation {
    /**
     * Entries are plain display strings in no strict order, the first five ahead of a roughly
     * alphabetical rest; nothing here maps them to identifiers, so any lookup must match the text
     * itself.
     */
    public static final String[] LOCATION_VI = {
        "Hà Nội", "TP HCM", "Đà Nẵng", "Hải Phòng", 
        "Cần Thơ", "An Giang", "Vũng Tàu", "Bắc Giang", 
        "Bắc Kạn", "Bạc Liêu", "Bắc Ninh", "Bến Tre", 
        "Bình Định", "Bình Dương", "Bình Phước", "Bình Thuận", 
        "Cà Mau", "Cao Bằng", "Đắk Lắk", "Đắk Nông", 
        "Điện Biên", "Đồng Nai", "Đồng Tháp", "Gia Lai", 
        "Hà Giang", "Hà Nam", "Hà Tĩnh", "Hải Dương", 
        "Hậu Giang", "Hòa Bình", "Hưng Yên", "Khánh Hòa",
        "Kiên Giang", "Kon Tum", "Lai Châu", "Lâm Đồng", 
        "Lạng Sơn", "Lào Cai", "Long An", "Nam Định", 
        "Nghệ An", "Ninh Bình", "Ninh Thuận", "Phú Thọ", 
        "Quảng Bình", "Quảng Nam", "Quảng Ngãi", "Quảng Ninh", 
        "Quảng Trị", "Sóc Trăng", "Sơn La", "Tây Ninh", 
        "Thái Bình", "Thái Nguyên", "Thanh Hóa", 
        "Huế", "Tiền Giang", "Trà Vinh", "Tuyên Quang", 
        "Vĩnh Long", "Vĩnh Phúc", "Yên Bái", "Phú Yên"  
    };
}
